/*
 * Home screen that shows the user's name or masked phone, the balance and a list of exchange
 * records, and runs the app upgrade flow. Requests go out through ApiClient with this fragment as
 * listener. onSuccess and onError dispatch on a lazily built table: 12 for the record list, 13 for
 * user info, 14 for the upgrade check and 15 for the apk download. A newer version opens a dialog
 * whose confirm button calls downloadUpgrade through UpgradeConfirmListener. That posts a progress
 * notification, which the download callbacks update and finally cancel before the installer opens.
 */
package com.albera.bizhuan.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.ToastUtils;
import com.albera.bizhuan.adapter.ExchangeRecordAdapter;
import com.albera.bizhuan.core.ApiClient;
import com.albera.bizhuan.core.ApiRequestListener;
import com.albera.bizhuan.core.RequestType;
import com.albera.bizhuan.core.ResponseErrorMessage;
import com.albera.bizhuan.entity.ExchangeRecord;
import com.albera.bizhuan.entity.UpgradeInfo;
import com.albera.bizhuan.entity.UserInfo;
import com.melnodex.net.download.DownloadProgress;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class IndexFragment extends BaseFragment implements View.OnClickListener, ApiRequestListener {

    private TextView titleView;
    private TextView accountView;
    private TextView balanceView;
    private ListView recordList;

    /**
     * Created in onActivityCreated and filled by the record list callback; onSuccess assumes it
     * already exists by then.
     */
    private ExchangeRecordAdapter recordAdapter;

    private String tag = "IndexFragment";

    @Override
    public final String getLogTag() {
        return tag;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleView.setText("首页");

        recordAdapter = new ExchangeRecordAdapter(getActivity());
        recordList.setAdapter(recordAdapter);

        // Nickname wins over phone; if both are empty, the account view keeps its layout text.
        // onResume repeats this so that edits made elsewhere show up.
        if (!TextUtils.isEmpty(session.getNickname())) {
            accountView.setText(session.getNickname());
        } else {
            if (!TextUtils.isEmpty(session.getPhone())) {
                // mask the middle digits of the phone number
                String phone = session.getPhone();
                // Keeps the first three characters, replaces indexes 3 to 6 with four stars and
                // keeps the rest. For example, 12345678901 becomes 123****8901; a string shorter
                // than 7 is shown unmasked.
                String newPhone = phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                accountView.setText(newPhone);
            }
        }

        // Shows the balance cached in the session at once; the user info request sent from
        // onHiddenChanged later replaces it.
        if (!TextUtils.isEmpty(session.getCurrency())) {
            balanceView.setText(session.getCurrency());
        }

        // Asks for the exchange records of the session user id; the list arrives in onSuccess case
        // 12.
        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("Mid", session.getUserId());
        ApiClient.getExchangeList(getActivity(), this, requestMap);

        // The upgrade check is sent only while the flag is set, and a toast is shown instead
        // otherwise. The flag starts true and is cleared here. It is set again when the check
        // fails or a newer version is offered, so the next onActivityCreated checks again.
        if (upgradeCheckPending) {
            upgradeCheckPending = false;
            ApiClient.checkUpgrade(getActivity(), this);
        } else {
            ToastUtils.show(getActivity(), "正在检测升级版本信息，请稍后");
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment, null);
    }

    // maps request types to the case numbers used by onError and onSuccess
    private static int[] codeMap = null;

    @Override
    public final void onError(RequestType type, Object data) {
        // Cases 12 and 13 toast a non-empty server message, and case 14 re-arms the upgrade check.
        // Case 15 removes the download notification, if one was ever posted, and reports the
        // download error. Types mapped to any other number reach default and are ignored.
        switch (getCodeMap()[type.ordinal()]) {
            case 12:
                if (data instanceof ResponseErrorMessage) {
                    ResponseErrorMessage message = (ResponseErrorMessage) data;
                    if (message != null && !TextUtils.isEmpty(message.getMessage())) {
                        ToastUtils.show(getActivity(), message.getMessage());
                    }
                }
                break;

            case 13:
                if (data instanceof ResponseErrorMessage) {
                    ResponseErrorMessage message = (ResponseErrorMessage) data;
                    if (message != null && !TextUtils.isEmpty(message.getMessage())) {
                        ToastUtils.show(getActivity(), message.getMessage());
                    }
                }
                break;
            case 14:
                upgradeCheckPending = true;
                break;
            case 15:
                // The manager is static and is set only by downloadUpgrade, hence the null check
                // before cancelling notification id 0.
                if (notificationManager != null) {
                    notificationManager.cancel(0);
                }
                ToastUtils.show(getActivity(), "版本下载错误");
                break;
            default:
                break;
        }
    }

    /**
     * Fires both when hiding and when showing, since the hidden flag is not checked. Each time it
     * requests fresh user info for the session user id.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("Mid", session.getUserId());
        ApiClient.getUserInfo(getActivity(), this, requestMap);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSuccess(RequestType type, Object data) {
        switch (getCodeMap()[type.ordinal()]) {
            case 12:
                if (data instanceof List) {
                    records = (List<ExchangeRecord>) data;
                    // A missing or empty list leaves the adapter with whatever records it already
                    // had.
                    if (records != null && records.size() > 0) {
                        recordAdapter.setRecords(records);
                    }
                }
                break;
            case 14:
                if (data instanceof UpgradeInfo) {

                    upgradeInfo = (UpgradeInfo) data;
                    if (upgradeInfo != null) {
                        String newversion = upgradeInfo.getVersion();
                        String url = upgradeInfo.getUrl();

                        if (!TextUtils.isEmpty(newversion) && !TextUtils.isEmpty(url)) {
                            // Compares the session's integer version code with the server version
                            // parsed as an integer. For example, code 3 against "4" opens the
                            // prompt, while "3" does not. A version string that is not a whole
                            // number makes Integer.valueOf throw NumberFormatException.
                            if (session.getVersionCode() < Integer.valueOf(newversion)) {
                                upgradeCheckPending = true;
                                String content = upgradeInfo.getContent();
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("提示");
                                if (!TextUtils.isEmpty(content)) {
                                    builder.setMessage(content);
                                }
                                // Confirm hands this fragment to UpgradeConfirmListener, which
                                // reads upgradeInfo and calls downloadUpgrade with its url; cancel
                                // only dismisses the dialog.
                                builder.setPositiveButton("确定", new UpgradeConfirmListener(this));
                                builder.setNegativeButton("取消", new DialogDismissListener());
                                builder.create().show();
                            }
                        }
                    }
                }
                break;
            case 13:
                if (data instanceof UserInfo) {
                    userInfo = (UserInfo) data;
                    if (userInfo != null) {
                        // Copies the server profile into the session, so later resumes and other
                        // screens read the updated values. The balance view changes only when the
                        // currency is non-empty.
                        session.setLoginName(userInfo.getLoginName());
                        session.setPhone(userInfo.getPhone());
                        session.setEmail(userInfo.getEmail());
                        session.setCurrency(userInfo.getCurrency());
                        session.setGender(userInfo.getGender());
                        session.setNickname(userInfo.getNickName());

                        if (!TextUtils.isEmpty(userInfo.getCurrency())) {
                            balanceView.setText(userInfo.getCurrency());
                        }
                    }
                }
                break;
            case 15:
                if (data instanceof DownloadProgress) {
                    DownloadProgress progress = (DownloadProgress) data;
                    // Download progress as a whole percent, truncated. For example, 512 of 2048
                    // gives 0.25 times 100, so 25, shown as "25%" and as the bar value out of 100.
                    int percent = (int) ((float) progress.getDownloaded() / progress.getTotal() * 100f);
                    notification.contentView.setTextViewText(R.id.download_ratio, percent + "%");
                    notification.contentView.setProgressBar(R.id.download_pb, 100, percent, false);

                    // Re-posting with the same id 0 updates the notification from downloadUpgrade
                    // in place instead of adding another.
                    notificationManager.notify(0, notification);
                } else if (data instanceof File) {
                    File filePath = (File) data;
                    ToastUtils.show(getActivity(), filePath.getAbsolutePath());
                    notificationManager.cancel(0);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.parse("file://" + filePath.getAbsolutePath()), "application/vnd.android.package-archive");
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = (TextView) view.findViewById(R.id.title_text);
        accountView = (TextView) view.findViewById(R.id.index_account);
        balanceView = (TextView) view.findViewById(R.id.index_total_account);
        recordList = (ListView) view.findViewById(R.id.index_exchange_record_list);

    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!TextUtils.isEmpty(session.getNickname())) {

            accountView.setText(session.getNickname());
        } else {
            if (!TextUtils.isEmpty(session.getPhone())) {
                // mask the middle digits of the phone number
                String phone = session.getPhone();
                String newPhone = phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                accountView.setText(newPhone);
            }
        }
    }

    // upgrade
    UpgradeInfo upgradeInfo;
    /**
     * Built by downloadUpgrade; progress updates rewrite its RemoteViews content.
     */
    private Notification notification;

    /**
     * Static, so it is shared by all instances and stays set after the fragment that started the
     * download is gone.
     */
    private static NotificationManager notificationManager;

    private List<ExchangeRecord> records = new ArrayList<ExchangeRecord>();

    /**
     * True means the next onActivityCreated may send the upgrade check.
     */
    private boolean upgradeCheckPending = true;

    private UserInfo userInfo;

    /**
     * Same table as the exchange screen's. It is built once into the static codeMap and indexed by
     * RequestType ordinal. Unlisted types stay at 0, and each assignment is guarded so that an
     * absent enum constant only leaves its slot at 0.
     */
    private static int[] getCodeMap() {
        if (codeMap != null) {
            return codeMap;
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
        codeMap = transToArray;
        return transToArray;
    }

    /**
     * Posts notification id 0 with the download_view layout, then starts the apk download with
     * this fragment as listener. Progress and the finished File come back through onSuccess case
     * 15. The manager and notification must be assigned before downloadApk runs, because the
     * progress branch uses them without a null check.
     */
    protected final void downloadUpgrade(String url) {
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        notification = new Notification();
        notification.icon = R.drawable.icon;
        notification.tickerText = "下载通知";

        RemoteViews remoteViews = new RemoteViews(getActivity().getPackageName(), R.layout.download_view);

        notification.contentView = remoteViews;
        // add click event
        Intent intent = new Intent("com.bizhuan.upgrade");
        // Tapping the notification sends the com.bizhuan.upgrade broadcast. FLAG_CANCEL_CURRENT
        // replaces any earlier matching pending intent with request code 0.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        notification.contentIntent = pendingIntent;

        notificationManager.notify(0, notification);

        ApiClient.downloadApk(url, getActivity(), this);
    }
}
