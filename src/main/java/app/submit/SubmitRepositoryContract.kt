package app.submit

/** What the submit repository offers its callers; it adds no members of its own yet. */
interface SubmitRepositoryContract
