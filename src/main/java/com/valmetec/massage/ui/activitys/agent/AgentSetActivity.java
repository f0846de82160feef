/*
 * Settings screen for the signed-in user. It shows the phone and city from UserManager's current
 * user. The project-setting row is visible only for role 1, and the city row is hidden only for
 * role 5. Clicks can sign the user out, open project settings, clear Glide's caches, or fetch the
 * server's app version and compare it with the installed one.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.AppVersionEntity;
import com.valmetec.massage.mvp.contract.agent.AgentSetContract;
import com.valmetec.massage.mvp.presenter.agent.AgentSetPresenter;

import app.base.BaseActivity;
import app.common.AppContextHolder;
import com.example.app.manager.ActivityStack;
import com.example.app.manager.UserManager;
import com.example.app.util.ToastUtil;

import java.util.HashMap;

/*
 * 设置
 * */
public class AgentSetActivity extends BaseActivity<AgentSetPresenter>
        implements AgentSetContract.View {
    @BindView(R.id.agent_set_phone)
    public TextView agent_set_phone;
    @BindView(R.id.agent_set_city)
    public TextView agent_set_city;
    @BindView(R.id.agent_set_city_ll)
    public LinearLayout agent_set_city_ll;
    @BindView(R.id.agent_set_project)
    public LinearLayout agent_set_project;

    @Override
    public void initData() {
        // Reads the user held by UserManager; both texts come from that user object at screen
        // start.
        agent_set_phone.setText(UserManager.Holder.INSTANCE.getUser().user.getPhone());
        agent_set_city.setText(UserManager.Holder.INSTANCE.getUser().user.getCity());
    }

    @Override
    public void initView() {
        mPresenter = new AgentSetPresenter();
        mPresenter.attachView(this);

        // Role checks are exact matches: role 1 alone sees the project row, and every role but 5
        // sees the city row.
        if (UserManager.Holder.INSTANCE.getUser().getRoles() == 1) {
            agent_set_project.setVisibility(View.VISIBLE);
        }else {
            agent_set_project.setVisibility(View.GONE);
        }

        if (UserManager.Holder.INSTANCE.getUser().getRoles() == 5) {
            agent_set_city_ll.setVisibility(View.GONE);
        }else {
            agent_set_city_ll.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.agent_set_cancel, R.id.agent_set_cache_ll, R.id.agent_set_log_off, R.id.agent_set_project, R.id.massagist_exit_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agent_set_cancel:
            // Cancel and log off share one path: the stored user is cleared, the activity stack is
            // told to keep only this screen, login is opened, and this screen is finished last.
            case R.id.agent_set_log_off:
                UserManager.Holder.INSTANCE.clearUser();
                ActivityStack.getInstance().keepOnly(this);
                Skip.getInstance().toLoginActivity(this);
                finish();
                break;
            case R.id.agent_set_project:
                Skip.getInstance().toAgentProjectSetActivity(this);
                break;
            case R.id.agent_set_cache_ll:
                // The pictures Glide keeps: in memory here, on disk off the main thread.
                Glide.get(this).clearMemory();
                new Thread(() -> Glide.get(getApplicationContext()).clearDiskCache()).start();
                ToastUtil.getInstance().showToastSimple("缓存已清除");
                break;
            case R.id.massagist_exit_version:
                // The version the server offers against the installed one, as the user home does.
                mPresenter.get("/sve/app/andorid", new HashMap<>(), true, membership -> {
                    AppVersionEntity.DataBean online = AppContextHolder.getGson().fromJson(membership.data, AppVersionEntity.DataBean.class);
                    // Stays 0 when the package lookup fails, so any server version above 0 is then
                    // reported as new.
                    long version = 0;
                    try {
                        version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Compares the server's numeric version with the installed versionCode; only a
                    // greater server number shows the new version's text.
                    ToastUtil.getInstance().showToastSimple(online.getVersion() > version ? "发现新版本：" + online.getVersionIn() : "版本不需要更新");
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_set);
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String msg) {

    }
}
