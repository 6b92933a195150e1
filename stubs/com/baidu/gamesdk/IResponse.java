/* Stand-in for Baidu's game SDK, a sign-in and payment service with its own pages, float window and exit dialog: a plain replacement, not a rebuild. */
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
