package com.calnovex.cms.memberCenter.view;

import com.calnovex.cms.memberCenter.beans.Account;

/** The forgotten-password screen, as ForgetPrecenterImpl drives it. The account is null when the reply is not one. */
public interface ForgetView {
    void forgetComplete(Account account);
}
