/*
 * Request for ems/sendEms carrying a single email string set through the chainable setEmail.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class SendSmsApi implements IRequestApi {

    @Override
    public String getApi() {
        return "ems/sendEms";
    }

    private String email;

    public SendSmsApi setEmail(String email){
        this.email = email;
        return this;
    }
}
