// Stand-in for the Sina weibo users API: answers the user it is asked for, as JSON, if the token is valid.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class UsersAPI {

    private final Oauth2AccessToken token;

    public UsersAPI(Oauth2AccessToken token) {
        this.token = token;
    }

    public void show(long uid, RequestListener listener) {
        // Answers at once without a request; the SDK calls weibo's users/show API.
        if (token.isSessionValid() && String.valueOf(uid).equals(token.getUid())) {
            listener.onComplete("{\"id\":" + uid + ",\"screen_name\":\"weibo_" + uid + "\"}");
        } else {
            listener.onWeiboException(new WeiboException("invalid token"));
        }
    }
}
