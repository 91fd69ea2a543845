package network

import app.di5.FormzRepositoryKey

/** Koin names of the API clients that view models ask for. */
object ApiQualifiers {
    /** The FormApi (forms, rows, fields, submits) the submit worker also resolves. */
    fun formApi(): String = FormzRepositoryKey.value
}
