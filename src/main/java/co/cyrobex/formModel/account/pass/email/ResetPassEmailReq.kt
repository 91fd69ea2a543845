package co.cyrobex.formModel.account.pass.email

/*
{
  "email": "string"
}
 */
data class ResetPassEmailReq (
    val email:String
)
