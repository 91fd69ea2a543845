package app.di5

/** The Koin names of the form-side repositories; "FormzRepo" is the FormApi the submit worker asks for. */
object FormzRepositoryKey { const val value = "FormzRepo" }
object FieldRepositoryKey { const val value = "FieldRepo" }
object CategoryRepositoryKey { const val value = "CategoryRepo" }
object AccessRepositoryKey { const val value = "AccessRepo" }
object LiveRepositoryKey { const val value = "LiveRepo" }
object ProfileRepositoryKey { const val value = "ProfileRepo" }
object SubmitRepositoryKey { const val value = "SubmitRepo" }
object FormDataRepositoryKey { const val value = "FormDataRepo" }
object FileRepositoryKey { const val value = "FileRepo" }
object TemplateRepositoryKey { const val value = "TemplateRepo" }
