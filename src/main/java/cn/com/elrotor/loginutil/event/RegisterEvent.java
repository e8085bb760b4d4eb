/*
 * Event carrying an account, a password and a success flag, set through public fields or setters;
 * neither constructor assigns anything, so the strings start null and success starts false.
 */
package cn.com.elrotor.loginutil.event;

public class RegisterEvent {
    public String password;
    public String account;
    public boolean success;

    public RegisterEvent() {
    }

    public String getPassword() {
        return password;
    }

    public String getAccount() {
        return account;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * The int argument is ignored.
     */
    public RegisterEvent(int i) {
    }
}
