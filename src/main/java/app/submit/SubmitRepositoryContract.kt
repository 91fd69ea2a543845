package app.submit

/** What the submit repository offers its callers; the submit worker goes through FormApi, so nothing yet. */
interface SubmitRepositoryContract
