/*
 * Base for the app's fragments that logs every lifecycle callback through DebugLog. Each entry is
 * the subclass's tag joined directly to the callback name, for example IndexFragmentonResume(). It
 * also fetches the shared Session in onAttach, so subclasses can read session from onAttach
 * onward; before then it is null.
 */
package com.albera.bizhuan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.albera.bizhuan.core.Session;
import com.melnodex.util.DebugLog;

public abstract class BaseFragment extends Fragment {

    /**
     * Assigned in onAttach from Session.getInstance with the host activity. Subclasses read it for
     * the user id and the stored profile and payout account fields.
     */
    public Session session;

    /**
     * Prefix for every log line; subclasses return a fixed string, and no separator is inserted
     * before the callback name.
     */
    public abstract String getLogTag();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Logged before calling super here and in onViewCreated, whereas the other callbacks log
        // after super returns.
        DebugLog.info(this.getLogTag() + "onActivityCreated()");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        DebugLog.info(this.getLogTag() + "onAttach()");
        session = Session.getInstance(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.info(this.getLogTag() + "onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.info(this.getLogTag() + "onCreateView()");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.info(this.getLogTag() + "onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DebugLog.info(this.getLogTag() + "onDestroyView()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        DebugLog.info(this.getLogTag() + "onDetach()");
    }
    @Override
    public void onPause() {
        super.onPause();
        DebugLog.info(this.getLogTag() + "onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.info(this.getLogTag() + "onResume()");
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLog.info(this.getLogTag() + "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.info(this.getLogTag() + "onStop()");
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DebugLog.info(this.getLogTag() + "onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
    }
}
