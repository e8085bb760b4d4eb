/*
 * Holds login form input and UI toggles as plain mutable fields, none of them observable.
 */
package cn.com.elrotor.loginutil.setting.viewModel

import androidx.lifecycle.ViewModel

class SettingViewModel : ViewModel(){
    var account = ""
    var password = ""
    var captcha = ""
    var agreementChecked = false
    var loginInProgress = false
    var pwdVisible = false
    var rememberMe = false
}
