/*
 * Implements the ad publisher's ReceiveNotifier with an empty handler, so every reported receive
 * result is ignored.
 */
package com.albera.bizhuan.activity;

import com.datouniao.AdPublisher.ReceiveNotifier;

final class AdReceiveNotifier implements ReceiveNotifier
{
    @Override
    public final void GetReceiveResponse(String res_disc, float score, float count, String other)
    {
    }
}
