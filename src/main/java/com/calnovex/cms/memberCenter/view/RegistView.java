package com.calnovex.cms.memberCenter.view;

import com.calnovex.cms.memberCenter.beans.Account;

/** The register screen, as RegistPrecenterImpl drives it: each reply as the server sent it (null account on failure). */
public interface RegistView {
    void registComplete(Account account);

    void loadvalidateCode(String msg);

    void forgetPwd(String msg);

    void registInvitedCode(String msg);
}
