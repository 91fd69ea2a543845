/*
 * Repository holding a form submit source and a submit DAO, adding no members itself.
 */
package app.submit

import api.form.BaseRepository
import app.db.dao.SubmitDao
import app.formsubmit.FormSubmitHolder

class SubmitRepository(
    private val source: FormSubmitHolder,
    private val submitDao: SubmitDao
) : BaseRepository(), SubmitRepositoryContract
