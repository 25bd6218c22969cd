package com.dorvovex.internetbox.activities.camera.qbee

import android.os.Bundle
import android.widget.EditText
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.homeapi.RetrofitResponseListener
import com.weldenor.homeapi.responses.BaseResponse

/**
 * Signs in to the camera account again when QBeeController asks for a relogin; closes once the
 * login went through.
 */
class QBeeLoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_qbee_login)
        findViewById<android.view.View>(R.id.qbee_login_button).setOnClickListener {
            val username = findViewById<EditText>(R.id.qbee_login_username).text.toString()
            val password = findViewById<EditText>(R.id.qbee_login_password).text.toString()
            IBAppHolder.getQBeeController().login(username, password, object : RetrofitResponseListener<BaseResponse>(this) {
                override fun onSuccess(response: BaseResponse) {
                    // a refused password leaves no session: the screen stays and says so
                    if (IBAppHolder.getQBeeController().isLogged) finish()
                    else IBAppHolder.getDialogAPI().showRetrofitErrorDialog(getString(R.string.QBeeWrongCredentialsLoginProposalTitle))
                }
            })
        }
    }
}
