/*
 * Exchange screen that shows the account balance and offers three payout kinds, numbered 1 to 3.
 * Every time the fragment resumes it asks ApiClient for the account's money using the session user
 * id. The answer arrives in onSuccess or onError, which look up the request type in a lazily built
 * code table. Tapping a payout row opens ExchangeActivity when the session already holds an
 * account for that kind, or ChangePymentAccountActivity otherwise, passing the kind as the int
 * extra "type". Views are bound in onViewCreated, which runs before onActivityCreated wires them
 * up.
 */
package com.albera.bizhuan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.ToastUtils;
import com.albera.bizhuan.activity.ChangePymentAccountActivity;
import com.albera.bizhuan.activity.ExchangeActivity;
import com.albera.bizhuan.core.ApiClient;
import com.albera.bizhuan.core.ApiRequestListener;
import com.albera.bizhuan.core.RequestType;
import com.albera.bizhuan.core.ResponseErrorMessage;

import java.util.HashMap;

public final class ExchangeFragment extends BaseFragment implements View.OnClickListener, ApiRequestListener {

    private TextView titleView;
    private TextView balanceView;
    private RelativeLayout typeOneLayout;
    private RelativeLayout typeTwoLayout;
    private RelativeLayout typeThreeLayout;

    /**
     * Returned by getLogTag, so BaseFragment's lifecycle log lines start with this text.
     */
    private String tag = "ExChangeFragment";

    @Override
    public final String getLogTag() {
        return tag;
    }

    /**
     * Runs after onViewCreated, so the view fields are already bound here; before that point they
     * are still null.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleView.setText("兑换");

        typeOneLayout.setOnClickListener(this);
        typeTwoLayout.setOnClickListener(this);
        typeThreeLayout.setOnClickListener(this);

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * The extra type is 1 for the row checked against getAlipay, 2 for getTenpay and 3 for
     * getBank. The receiving activity gets the same value whether the user goes on to exchange or
     * first sets up the account.
     */
    @Override
    public final void onClick(View view) {

        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.exchange_setp_one_layout: {
                if (!TextUtils.isEmpty(session.getAlipay())) { // to exchange

                    intent.setClass(getActivity(), ExchangeActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);

                } else {
                    intent.setClass(getActivity(), ChangePymentAccountActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            }
            case R.id.exchange_setp_two_layout: {
                if (!TextUtils.isEmpty(session.getTenpay())) { // to exchange

                    intent.setClass(getActivity(), ExchangeActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);

                } else {
                    intent.setClass(getActivity(), ChangePymentAccountActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }

                break;
            }
            case R.id.exchange_setp_three_layout: {
                // Unlike the other two rows, the bank check also treats the literal text "null" as
                // no account, so a stored "null" leads to the account setup screen.
                if (TextUtils.isEmpty(session.getBank()) || "null".equals(session.getBank())) { // no account yet

                    intent.setClass(getActivity(), ChangePymentAccountActivity.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), ExchangeActivity.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout attributes are not turned into
        // layout params here; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.exchange_fragment, null);
    }

    // maps request types to the case numbers used by onError and onSuccess
    private static int[] requestCodeMap = null;

    /**
     * Builds the table once and caches it in the static field, so all instances share it. Each
     * slot is indexed by a RequestType ordinal, and every listed type gets a fixed case number.
     * Any type not listed keeps 0, which matches no case in onError or onSuccess. Each assignment
     * sits in its own try, so an enum constant absent at run time only leaves its slot at 0 and
     * does not abort the build. Example: GET_ACCOUNT_ALL_MONEY_JSON maps to 11, the only case this
     * fragment handles.
     */
    private static int[] getCodeMap() {
        if (requestCodeMap != null) {
            return requestCodeMap;
        }
        int[] transToArray = new int[RequestType.values().length];
        try {
            transToArray[RequestType.ACCOUNT_EXCHANGE_JSON.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.ACTION_UPGRADEDOWN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.ACTION_UPGRADE_JSON.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.CHANGE_ACCOUNT_INFO_JSON.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.CHANGE_PAYMENT_ACCOUNT_JSON.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.CHANGE_PWD_JSON.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.GET_ACCOUNT_ALL_MONEY_JSON.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.GET_EXCHANGE_LIST_JSON.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.GET_USERINFO_JSON.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.NETWORK_FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.REGISTER_CHECKCODE_JSON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.REGISTER_MOBILE_JSON.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.SUM_CACHE_SIZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.UPLOAD_DEBUG_ERROR.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.USER_LOGIN_JSON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            transToArray[RequestType.USER_LOGOUT_JSON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Stored only after every slot is filled; later calls return this same array.
        requestCodeMap = transToArray;
        return transToArray;
    }

    @Override
    public final void onError(RequestType type, Object data) {
        // Only case 11, the account money request, is handled: its ResponseErrorMessage text is
        // toasted when non-empty. Every other type is ignored.
        switch (getCodeMap()[type.ordinal()]) {
            case 11:
                if (data instanceof ResponseErrorMessage) {
                    ResponseErrorMessage message = (ResponseErrorMessage) data;
                    if (message != null && !TextUtils.isEmpty(message.getMessage())) {
                        ToastUtils.show(getActivity(), message.getMessage());
                    }
                }

                break;
        }
    }

    @Override
    public final void onSuccess(RequestType type, Object data) {
        // Case 11 puts the returned String into the balance view with the yuan sign appended, for
        // example "12.50" shows as "12.50元". Data of any other type leaves the view unchanged.
        switch (getCodeMap()[type.ordinal()]) {
            case 11:
                if (data instanceof String) {
                    String money = (String) data;
                    balanceView.setText(money + "元");
                }
                break;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = (TextView) view.findViewById(R.id.title_text);

        balanceView = (TextView) view.findViewById(R.id.exchange_balance);

        typeOneLayout = (RelativeLayout) view.findViewById(R.id.exchange_setp_one_layout);

        typeTwoLayout = (RelativeLayout) view.findViewById(R.id.exchange_setp_two_layout);

        typeThreeLayout = (RelativeLayout) view.findViewById(R.id.exchange_setp_three_layout);

    }

    /**
     * Sends the balance request on every resume, so the amount refreshes after returning from the
     * exchange or account screens. The request goes out before super.onResume runs.
     */
    @Override
    public final void onResume() {
        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("Mid", session.getUserId());
        ApiClient.getAccountMoney(getActivity(), this, requestMap);
        super.onResume();
    }
}
