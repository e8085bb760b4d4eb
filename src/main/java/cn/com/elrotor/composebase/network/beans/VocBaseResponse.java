package cn.com.elrotor.composebase.network.beans;

/**
 * The envelope of the app's server responses. A request succeeded when stateCode (or, from older
 * endpoints, oldStateCode) is 1; message carries the server's text.
 */
public class VocBaseResponse {
    public int stateCode;
    public int oldStateCode;
    public String message;
}
