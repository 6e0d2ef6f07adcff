/*
 * Runs the settings screen: it shows the login name and balance from the session and sends taps on
 * its rows to other screens, sharing, a web page, a QQ group link, logout or an upgrade check.
 * Every server answer arrives through onSuccess or onError, which switch on the request type. An
 * upgrade check keeps canCheckUpgrade false until its answer arrives, and a newer version opens a
 * prompt dialog. downloadUpgrade posts notification 0, which onSuccess updates with progress and
 * cancels when the downloaded file goes to the installer. Each change of visibility requests fresh
 * user info, which is then copied into the session.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.ToastUtils;
import com.albera.bizhuan.activity.AccountChangePwdActivity;
import com.albera.bizhuan.activity.AccountInfoActivity;
import com.albera.bizhuan.activity.LoginActivity;
import com.albera.bizhuan.activity.MoreFeedBackActivity;
import com.albera.bizhuan.core.ApiClient;
import com.albera.bizhuan.core.ApiRequestListener;
import com.albera.bizhuan.core.RequestType;
import com.albera.bizhuan.entity.UpgradeInfo;
import com.albera.bizhuan.entity.UserInfo;
import com.melnodex.net.download.DownloadProgress;

import java.io.File;
import java.util.HashMap;

/**
 * 更多
 */
public final class MoreFragment extends BaseFragment implements
        View.OnClickListener, ApiRequestListener {

    private String fragmentName = "MoreFragment";
    private TextView titleView;
    private RelativeLayout accountInfoRow;
    private RelativeLayout changePwdRow;
    private RelativeLayout shareRow;
    private RelativeLayout feedbackRow;
    private RelativeLayout upgradeRow;
    private RelativeLayout websiteRow;
    private RelativeLayout qqRow;
    private Button logoutButton;
    private UserInfo userInfo;
    private TextView nameView;
    private TextView accountView;
    /**
     * Holds the most recent upgrade answer stored by onSuccess; unlike the other fields it is
     * visible to the whole package.
     */
    UpgradeInfo upgradeInfo;
    private Notification downloadNotification;
    /**
     * Static, so it is shared by every instance and stays set once any download has begun. It is
     * assigned only in downloadUpgrade, which is why onError tests it for null.
     */
    private static NotificationManager notificationManager=null;
    /**
     * Blocks parallel upgrade checks: it is false from the moment a check is sent until onSuccess
     * or onError handles that check's answer.
     */
    private boolean canCheckUpgrade = true;

    @Override
    public final String getLogTag() {
        return fragmentName;
    }
    
    
    /**
     * Posts a notification under id 0 before the download starts, so the ACTION_UPGRADEDOWN
     * handling in onSuccess has a notification and manager to update; the same id is used there
     * and when cancelling. This fragment is passed as the download's listener.
     */
    protected final void downloadUpgrade(String url) {

    	notificationManager = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

    	
		downloadNotification = new Notification();
		downloadNotification.icon = R.drawable.date_picker_icon;
		downloadNotification.tickerText = "下载通知";
		RemoteViews contentView=new RemoteViews(getActivity().getPackageName(),R.layout.upgrade_notification);
		downloadNotification.contentView = contentView;
		Intent pushinIntent=new Intent("com.bizhuan.upgrade");
		// FLAG_CANCEL_CURRENT drops any earlier pending intent for the same broadcast, so tapping
		// the notification always sends the intent built here.
		PendingIntent pintent=PendingIntent.getBroadcast(getActivity(), 0, pushinIntent, PendingIntent.FLAG_CANCEL_CURRENT);		
		downloadNotification.contentIntent = pintent;
		
		notificationManager.notify(0, downloadNotification);
		
		ApiClient.downloadApk(url, getActivity(), this);
	}


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleView.setText("更多");

        // Name and balance are shown only when the stored currency is non-empty; otherwise the
        // views keep their layout text. onSuccess applies the same rule after a refresh.
        if (!TextUtils.isEmpty(session.getCurrency())) {
            nameView.setText(session.getLoginName());
            accountView.setText(session.getCurrency());
        }

        // All rows share one listener, onClick, which tells them apart by view id; these ids are
        // the same ones looked up in onViewCreated.
        accountInfoRow.setOnClickListener(this);
        changePwdRow.setOnClickListener(this);
        shareRow.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        upgradeRow.setOnClickListener(this);
        websiteRow.setOnClickListener(this);
        qqRow.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public final void onClick(View view) {
        // Created up front for the cases that just open an activity of this app; the other cases
        // build their own intents.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.more_account_info:
                intent.setClass(getActivity(), AccountInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.more_account_changepwd:
                intent.setClass(getActivity(), AccountChangePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.more_share:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "必赚");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.more_share_text));
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser lets the user pick which app receives the plain text, and its title
                // comes from a string resource.
                startActivity(Intent.createChooser(shareIntent, getActivity().getString(R.string.more_share_chooser)));
                break;
            case R.id.more_feedback:
            		intent.setClass(getActivity(), MoreFeedBackActivity.class);
            		startActivity(intent);
                break;
            case R.id.more_upgrade:
                // A second tap while a check is still pending only shows a wait message; the flag
                // is reset in onSuccess or onError.
                if(canCheckUpgrade){
                	canCheckUpgrade=false;
                	ApiClient.checkUpgrade(getActivity(), this);
                }
                else
                	ToastUtils.show(getActivity(), "正在检测升级版本信息，请稍后");
                break;
            case R.id.more_website:
                Uri webUri = Uri.parse("http://www.app-portal.example/app/view.php?fid=179&id=227");
                this.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
                break;
            case R.id.more_qqlogin:
                Intent qqIntent = new Intent();  
                qqIntent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + "YOUR_QQ_GROUP_KEY"));  
              
                // Starting the link throws when no installed app can handle it; the exception is
                // ignored, so the tap then does nothing.
                try{  
                    startActivity(qqIntent);  
                }catch(Exception e){  
                    // 无法打开时忽略
                }        
                break;
            case R.id.more_logout:
            	// Logout is confirmed first, and the confirm listener performs the actual sign-out
            	// using this fragment's session.
            	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            	builder.setTitle("提示");
                builder.setMessage("确定退出客户端吗？");
            	builder.setPositiveButton("确定", new LogoutConfirmListener(this));
            	builder.setNegativeButton("取消", new LogoutCancelListener());
            	builder.create().show();
            	break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, as in EarnFragment, so the container supplies the layout
        // parameters when it adds the view.
        return inflater.inflate(R.layout.fragment_more, null);
    }

    @Override
	public final void onError(RequestType type, Object error) {
        switch (type) {
        	// A failed logout request still leads to the login screen, the same as a successful
        	// one.
        	case USER_LOGOUT_JSON:
        		Intent loginIntent = new Intent();
        		loginIntent.setClass(getActivity(), LoginActivity.class);
        		startActivity(loginIntent);
        		break;
        	case ACTION_UPGRADE_JSON:
        		// Re-enables the upgrade row so the user can try the check again.
        		this.canCheckUpgrade = true;
        		ToastUtils.show(getActivity(), "获取版本信息错误...");
        		break;
        	case ACTION_UPGRADEDOWN:
        		// Removes the progress notification, but only if a download has already set up the
        		// manager.
        		if(notificationManager!=null)
        			notificationManager.cancel(0);
        		
        		ToastUtils.show(getActivity(), "版本下载错误");
        		break;
            default:
                break;
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so every change of visibility requests fresh user info for
        // the stored user id; the answer is handled in onSuccess.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("Mid", session.getUserId());
        ApiClient.getUserInfo(getActivity(), this, params);
    }

    @Override
	public final void onSuccess(RequestType type, Object result) {
        switch (type) {
        	case USER_LOGOUT_JSON:
        		Intent loginIntent = new Intent();
        		loginIntent.setClass(getActivity(), LoginActivity.class);
        		startActivity(loginIntent);
        		break;
            case GET_USERINFO_JSON:
                // Results of any other type are ignored here.
                if (result instanceof UserInfo) {
                    userInfo = (UserInfo) result;
                    UserInfo userInfo = this.userInfo;
                    if (userInfo != null) {
                        // Copies every profile field into the session, so later session reads,
                        // such as the one in onActivityCreated, see the refreshed values; the
                        // views change only when the new currency is non-empty.
                        session.setLoginName(userInfo.getLoginName());
                        session.setPhone(userInfo.getPhone());
                        session.setEmail(userInfo.getEmail());
                        session.setCurrency(userInfo.getCurrency());
                        session.setGender(userInfo.getGender());
                        session.setNickname(userInfo.getNickName());
                        if (!TextUtils.isEmpty(userInfo.getCurrency())) {
                            nameView.setText(session.getLoginName());
                            accountView.setText(session.getCurrency());
                        }
                    }
                }
                break;
            case ACTION_UPGRADE_JSON:
            	// 检测已完成，允许再次检测
            	canCheckUpgrade = true;
            	if (result instanceof UpgradeInfo) {
            		upgradeInfo = (UpgradeInfo) result;
            		UpgradeInfo upgrade = this.upgradeInfo;
            		if (upgrade != null) {
            			String version = upgrade.getVersion();
            			String url = upgrade.getUrl();
            			
            			// A missing version or URL ends the handling silently, with no dialog and
            			// no toast.
            			if(TextUtils.isEmpty(version) || TextUtils.isEmpty(url)) 
               				return;
            			
            			// Versions are compared as whole numbers: a server version "12" with a
            			// local code of 11 opens the prompt, while a local code of 12 or more
            			// shows the up-to-date toast.
            			int newVersion = Integer.valueOf(version).intValue();
            			int localVersion = session.getVersionCode();
            			
            			if(newVersion > localVersion){                                       		           		
                    		canCheckUpgrade = true;
                    		
                    		String alertMsg = upgrade.getContent();  
                    		
                            AlertDialog.Builder alert = new AlertDialog.Builder(MoreFragment.this.getActivity());
                            alert.setTitle("提示");
                            
                            // Without content the dialog shows only its title and its buttons.
                            if(!TextUtils.isEmpty(alertMsg)) 
                            	alert.setMessage(alertMsg);                              
                            
                            alert.setPositiveButton("确定", new UpgradeConfirmListener(this));
                            alert.setNegativeButton("取消", new UpgradeCancelListener());
                            alert.create().show();
            			}
            			else
            				ToastUtils.show(getActivity(), "您当前已是最新版本");
            		}
        		}
        		break;
            case ACTION_UPGRADEDOWN:
        		if (result instanceof DownloadProgress) {
        			DownloadProgress downloadProgress = (DownloadProgress) result;
        			// Converting to float before dividing avoids integer division; for example,
        			// 512 of 2048 bytes gives 0.25, which becomes 25.
        			int progress = (int)(((float)downloadProgress.getDownloaded() / (float)downloadProgress.getTotal()) * 100);
        			// The same notification object is edited and posted again under id 0, so it
        			// replaces the earlier one instead of adding another.
        			downloadNotification.contentView.setTextViewText(R.id.UpdatePrograssValue, progress + "%");
        			downloadNotification.contentView.setProgressBar(R.id.UpdatePrograssBar, 100, progress, false);
        			notificationManager.notify(0, downloadNotification);
        		}
        		else {
        			// A File result means the download has finished: the progress notification is
        			// removed and the package installer is opened on a file URI of that path.
        			if(result instanceof File) {
        				File file = (File) result;
        				notificationManager.cancel(0);
        				Intent installIntent = new Intent(Intent.ACTION_VIEW);
                		installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                		installIntent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/vnd.android.package-archive");
                		startActivity(installIntent);
        			}
        		}
        		break;

            default:
                break;
        }
    }

    @Override
    public final void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // All views and rows are looked up here and used in onActivityCreated, which the lifecycle
        // runs after this method.
        this.titleView = (TextView) contentView.findViewById(R.id.titlebar_text_title);
        this.nameView = (TextView) contentView.findViewById(R.id.more_loginname_value);
        this.accountView = (TextView) contentView.findViewById(R.id.more_account_total);
        this.accountInfoRow = (RelativeLayout) contentView.findViewById(R.id.more_account_info);
        this.changePwdRow = (RelativeLayout) contentView.findViewById(R.id.more_account_changepwd);
        this.shareRow = (RelativeLayout) contentView.findViewById(R.id.more_share);
        this.feedbackRow = (RelativeLayout) contentView.findViewById(R.id.more_feedback);
        this.upgradeRow = (RelativeLayout) contentView.findViewById(R.id.more_upgrade);
        this.websiteRow = (RelativeLayout) contentView.findViewById(R.id.more_website);
        this.qqRow = (RelativeLayout) contentView.findViewById(R.id.more_qqlogin);
        this.logoutButton = (Button) contentView.findViewById(R.id.more_logout);        
    }
}
