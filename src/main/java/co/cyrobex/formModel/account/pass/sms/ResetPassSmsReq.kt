package co.cyrobex.formModel.account.pass.sms

/*
{
  "phone_number": "string"
}
 */
data class ResetPassSmsReq(
    val phone_number:String
)
