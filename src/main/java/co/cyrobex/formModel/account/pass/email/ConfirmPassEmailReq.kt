package co.cyrobex.formModel.account.pass.email

/*
{
  "code": "string",
  "email": "string",
  "new_password": "str",
  "token": "string"
}
*/
data class ConfirmPassEmailReq(
    val email:String,
    val code:String,
    val token:String,
    val new_password:String
)
