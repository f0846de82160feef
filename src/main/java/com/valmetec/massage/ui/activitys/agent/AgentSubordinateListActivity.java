/*
 * Shows the logged-in user's subordinates in four paged tabs (city agents, undertaking agents,
 * middlemen and technicians) and lets the user add, edit and drill into them through two dialogs.
 * The user's role picks the starting tab and, for roles 1 to 3, hides the tabs above it. After
 * that, adapterType names the selected tab: moren() repaints the tab strip for it and getList()
 * fetches for it. Each tab owns a data list, an adapter, a page counter and a parent userId
 * filter, and the presenter's callbacks write pages into them. An item click stores clickedTier
 * and adapterPosition, which the row dialog, the edit dialog and onSucSetAgent2 all read back
 * later.
 */
package com.valmetec.massage.ui.activitys.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.commonlib.widget.TitleBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmetec.massage.R;
import com.valmetec.massage.api.Skip;
import com.valmetec.massage.entity.AgentListEntity;
import com.valmetec.massage.entity.AgentMassagistListEntiey;
import com.valmetec.massage.entity.StringDataIntEntity;
import com.valmetec.massage.mvp.contract.agent.AgentSubordinateListContract;
import com.valmetec.massage.mvp.presenter.agent.AgentSubordinateListPresenter;
import com.valmetec.massage.ui.adapter.AgentSubordinateListAdapter;
import com.valmetec.massage.ui.adapter.AgentSubordinateListAdapter2;
import com.valmetec.massage.ui.dialog.AgentAddDialog;
import com.valmetec.massage.ui.dialog.AgentSetDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.base.BaseActivity;
import com.example.app.manager.UserManager;
import app.user.BaseModel;
import com.example.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 代理管理-代理-下属代理列表
 */
public class AgentSubordinateListActivity extends BaseActivity<AgentSubordinateListPresenter>
          implements AgentSubordinateListContract.View {
    @BindView(R.id.title_bar)
    public TitleBarView title_bar;
    @BindView(R.id.city_recycler)
    public RecyclerView city_recycler;
    @BindView(R.id.agent_subordinate_city_tv)
    public TextView agent_subordinate_city_tv;
    @BindView(R.id.agent_subordinate_city_bg)
    public ImageView agent_subordinate_city_bg;
    @BindView(R.id.agent_subordinate_undertaking_tv)
    public TextView agent_subordinate_undertaking_tv;
    @BindView(R.id.agent_subordinate_undertaking_bg)
    public ImageView agent_subordinate_undertaking_bg;
    @BindView(R.id.undertaking_recycler)
    public RecyclerView undertaking_recycler;
    @BindView(R.id.agent_subordinate_middleman_tv)
    public TextView agent_subordinate_middleman_tv;
    @BindView(R.id.agent_subordinate_middleman_bg)
    public ImageView agent_subordinate_middleman_bg;
    @BindView(R.id.middleman_recycler)
    public RecyclerView middleman_recycler;
    @BindView(R.id.agent_subordinate_massagist_tv)
    public TextView agent_subordinate_massagist_tv;
    @BindView(R.id.agent_subordinate_massagist_bg)
    public ImageView agent_subordinate_massagist_bg;
    @BindView(R.id.massagist_recycler)
    public RecyclerView massagist_recycler;

    /**
     * Tab headers. initData hides the ones above the user's role, and clicks on them reach
     * onClick, which changes adapterType.
     */
    @BindView(R.id.agent_subordinate_city_rl)
    public RelativeLayout agent_subordinate_city_rl;
    @BindView(R.id.agent_subordinate_undertaking_rl)
    public RelativeLayout agent_subordinate_undertaking_rl;
    @BindView(R.id.agent_subordinate_middleman_rl)
    public RelativeLayout agent_subordinate_middleman_rl;

    //弹窗布局
    public AgentSetDialog agentSetDialog;
    /**
     * Both dialogs are built once in initView but replaced by new instances before most showings,
     * so a listener has to be attached to the instance that is about to be shown.
     */
    public AgentAddDialog agentAddDialog;

    /**
     * One refresh layout wraps each tab's list. moren() makes only the selected one visible, and
     * pulling to refresh resets that tab's page counter to 1.
     */
    @BindView(R.id.city_smart_layout)
    public SmartRefreshLayout city_smart_layout;
    @BindView(R.id.undertaking_smart_layout)
    public SmartRefreshLayout undertaking_smart_layout;
    @BindView(R.id.middleman_smart_layout)
    public SmartRefreshLayout middleman_smart_layout;
    @BindView(R.id.massagist_smart_layout)
    public SmartRefreshLayout massagist_smart_layout;

    public AgentSubordinateListAdapter cityAdapter;
    public AgentSubordinateListAdapter undertakingAdapter;
    public AgentSubordinateListAdapter middlemanAdapter;
    public AgentSubordinateListAdapter2 massagistAdapter;

    /**
     * Values captured from the add dialog's confirm button and read by addAgent2 and addMassagist.
     * feeSplit starts as the string "90" and is always sent as a string.
     */
    public String feeSplit = "90";
    public String phonenumber = "";
    public String username = "";
    public String massagistSex = "";
    public String addCode = "";//短信
    public String CodePhone = "";//短信手机号

    /**
     * The lists behind the four adapters. The code only changes them in place (clear, addAll,
     * setters) and then notifies, so each field keeps pointing at the list its adapter was built
     * with.
     */
    public List<AgentListEntity.ListBean> cityData = new ArrayList<>();
    public List<AgentListEntity.ListBean> undertakingData = new ArrayList<>();
    public List<AgentListEntity.ListBean> middlemanData = new ArrayList<>();
    public List<AgentMassagistListEntiey.ListBean> massagistData = new ArrayList<>();

    /**
     * Role of the logged-in user, read once in initView and mapped by initData to the first
     * visible tab. The click handlers read the role again from UserManager instead of this field.
     */
    public int roles = 0;
    public int adapterType = 0;//展示哪个分类 0城市代理1承接代理2代理中介3技师
    /**
     * Tier of the last clicked row, from 1 for city up to 4 for technician, so one above the
     * matching adapterType. It stays 0 until the first item click.
     */
    public int clickedTier = 0;
    /**
     * Index into the list named by clickedTier; read again by the set dialog and by
     * onSucSetAgent2.
     */
    public int adapterPosition = 0;
    /**
     * Edit state. setAgentId is the userId of the row being edited and is set by the row dialog's
     * left button. The name, phone and fee split are stored when the edit dialog confirms, so
     * onSucSetAgent2 can write them into the row.
     */
    public String setAgentId="";
    public String setAgentName="";
    public String setAgentPhone="";
    public String setAgentFenrun="";
    public String cityUserId = "";//城市代理列表
    public String undertakingUserId = "";//承接代理列表
    public String middlemanUserId = "";//代理中介列表
    public String massagistUserId = "";//代理技师列表
    /**
     * Next page each tab will request. The counters start at 1, are reset to 1 by pull-to-refresh
     * and drill-down, and advance only after a page arrives with rows still remaining beyond it.
     */
    public int cityPageNum = 1;
    public int undertakingPageNum = 1;
    public int middlemanPageNum = 1;
    public int massagistPageNum = 1;

    /**
     * Inflates the layout and binds the view fields. Every other method here touches those fields,
     * so they depend on this having run first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_subordinate_list);
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // attachView registers this activity with the presenter, so results come back through the
        // onSuc and onError callbacks below.
        mPresenter = new AgentSubordinateListPresenter();
        mPresenter.attachView(this);

        roles = UserManager.Holder.INSTANCE.getUser().getRoles();
        // The title's right text stays hidden unless initData finds role 2, which also gives it a
        // click handler.
        title_bar.setTextRightVisibility(View.GONE);

        cityAdapter = new AgentSubordinateListAdapter(cityData);
        city_recycler.setLayoutManager(new LinearLayoutManager(this));
        city_recycler.setAdapter(cityAdapter);

        undertakingAdapter = new AgentSubordinateListAdapter(undertakingData);
        undertaking_recycler.setLayoutManager(new LinearLayoutManager(this));
        undertaking_recycler.setAdapter(undertakingAdapter);

        middlemanAdapter = new AgentSubordinateListAdapter(middlemanData);
        middleman_recycler.setLayoutManager(new LinearLayoutManager(this));
        middleman_recycler.setAdapter(middlemanAdapter);

        massagistAdapter = new AgentSubordinateListAdapter2(massagistData);
        massagist_recycler.setLayoutManager(new LinearLayoutManager(this));
        massagist_recycler.setAdapter(massagistAdapter);

        // Each list shows the no-data layout while it has no rows. The list callbacks put the
        // empty view back on page 1 if the adapter reports none.
        cityAdapter.setEmptyView(R.layout.layout_no_data, city_recycler);
        undertakingAdapter.setEmptyView(R.layout.layout_no_data, undertaking_recycler);
        middlemanAdapter.setEmptyView(R.layout.layout_no_data,middleman_recycler);
        massagistAdapter.setEmptyView(R.layout.layout_no_data,massagist_recycler);

        // Default dialog instances. Item clicks and invites replace these before showing them.
        agentSetDialog = new AgentSetDialog(this);
        agentAddDialog = new AgentAddDialog(this);
    }

    /**
     * Maps the role to the starting tab. Role 0 starts on city. Role 1 starts on undertaking with
     * the city tab hidden. Role 2 starts on middleman with two tabs hidden and gets a right-text
     * link to the technician review list. Role 3 starts on technicians with all three agent tabs
     * hidden. Any other role leaves adapterType at 0 and hides nothing. It then shows that tab and
     * requests its first page.
     */
    @Override
    public void initData() {
        if (roles == 0) {
            adapterType = 0;
        } else {
            if (roles == 1) {
                agent_subordinate_city_rl.setVisibility(View.GONE);
                adapterType = 1;
            } else {
                if (roles == 2) {
                    title_bar.setTextRightVisibility(View.VISIBLE);
                    // This bar listener is only installed for role 2. Its back button finishes the
                    // activity and its right text opens the technician review list.
                    title_bar.setOnBarClick(new TitleBarView.OnBarClickListener() {
                        @Override
                        public void onGoBackClick() {
                            finish();
                        }

                        @Override
                        public void onRightIconClick() {

                        }

                        @Override
                        public void onRightTextClick() {
                            Skip.getInstance().toAgentMassagistExamineListActivity(AgentSubordinateListActivity.this);
                        }
                    });
                    adapterType = 2;
                    agent_subordinate_city_rl.setVisibility(View.GONE);
                    agent_subordinate_undertaking_rl.setVisibility(View.GONE);
                } else {
                    if (roles == 3) {
                        adapterType = 3;
                        agent_subordinate_city_rl.setVisibility(View.GONE);
                        agent_subordinate_undertaking_rl.setVisibility(View.GONE);
                        agent_subordinate_middleman_rl.setVisibility(View.GONE);
                    }
                }
            }
        }
        // adapterType is already set at this point, so the tab moren() shows is the same one
        // getList() requests and the one the response is written into.
        moren();
        getList();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Load-more requests the stored counter, which the success callback has already advanced
        // past the last page received. Refresh resets the counter to 1, so the response clears the
        // list before filling it.
        city_smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getCityAgentList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cityPageNum=1;
                getCityAgentList();
            }
        });

        undertaking_smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getUndertakingAgentList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                undertakingPageNum=1;
                getUndertakingAgentList();
            }
        });

        middleman_smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMiddlemanAgentList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                middlemanPageNum=1;
                getMiddlemanAgentList();
            }
        });

        massagist_smart_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMassagistList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                massagistPageNum=1;
                getMassagistList();
            }
        });

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tier and position have to be stored before the dialog shows, because its buttons
                // receive no row and read these fields back instead.
                clickedTier = 1;
                adapterPosition = position;
                // The third dialog argument is GONE unless the current user's role is 0. Each list
                // compares against its own role: city 0, undertaking 1, middleman 2, technician 2.
                if( UserManager.Holder.INSTANCE.getUser().getRoles()!=0) {
                    agentSetDialog = new AgentSetDialog(mContext, cityData.get(position).getUserName(),View.GONE,View.VISIBLE);
                }else {
                    agentSetDialog = new AgentSetDialog(mContext, cityData.get(position).getUserName(),View.VISIBLE,View.VISIBLE);
                }
                agentSetDialogOnClick();
                agentSetDialog.show();
            }
        });

        undertakingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickedTier = 2;
                adapterPosition = position;
                if( UserManager.Holder.INSTANCE.getUser().getRoles()!=1) {
                    agentSetDialog = new AgentSetDialog(mContext, undertakingData.get(position).getUserName(),View.GONE,View.VISIBLE);
                }else {
                    agentSetDialog = new AgentSetDialog(mContext, undertakingData.get(position).getUserName(),View.VISIBLE,View.VISIBLE);
                }
                agentSetDialogOnClick();
                agentSetDialog.show();
            }
        });

        middlemanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickedTier = 3;
                adapterPosition = position;
                if( UserManager.Holder.INSTANCE.getUser().getRoles()!=2) {
                    agentSetDialog = new AgentSetDialog(mContext, middlemanData.get(position).getUserName(),View.GONE,View.VISIBLE);
                }else {
                    agentSetDialog = new AgentSetDialog(mContext, middlemanData.get(position).getUserName(),View.VISIBLE,View.VISIBLE);
                }
                agentSetDialogOnClick();
                agentSetDialog.show();
            }
        });

        massagistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickedTier = 4;
                adapterPosition = position;
                if( UserManager.Holder.INSTANCE.getUser().getRoles()!=2) {
                    // Technician rows pass GONE as the fourth argument whatever the role; the agent
                    // lists pass VISIBLE there.
                    agentSetDialog = new AgentSetDialog(mContext, massagistData.get(position).getUserName(),View.GONE,View.GONE);
                }else {
                    agentSetDialog = new AgentSetDialog(mContext, massagistData.get(position).getUserName(),View.VISIBLE,View.GONE);
                }
                agentSetDialogOnClick();

                agentSetDialog.show();
            }
        });
    }

    /**
     * Tab header clicks only change adapterType and repaint through moren(). They do not fetch, so
     * a tab shows whatever its list last held until it is refreshed or drilled into. The invite
     * button branches on role. Role 1 first asks the server through getCheckper and continues in
     * onSucGetCheckper with an SMS-code dialog. Other roles open a dialog without a code step
     * straight away.
     */
    @OnClick({R.id.agent_subordinate_city_rl, R.id.agent_subordinate_undertaking_rl, R.id.agent_subordinate_middleman_rl,
            R.id.agent_subordinate_massagist_rl, R.id.agent_subordinate_data, R.id.agent_subordinate_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agent_subordinate_city_rl:
                adapterType = 0;
                moren();
                break;
            case R.id.agent_subordinate_undertaking_rl:
                adapterType = 1;
                moren();
                break;
            case R.id.agent_subordinate_middleman_rl:
                adapterType = 2;
                moren();
                break;
            case R.id.agent_subordinate_massagist_rl:
                adapterType = 3;
                moren();
                break;
            case R.id.agent_subordinate_invite:
                if (UserManager.Holder.INSTANCE.getUser().getRoles() == 1) {
                    getCheckper();
                } else {
                    // A fresh dialog replaces the current one, so this invite listener handles
                    // confirm rather than an edit listener left over from an earlier row.
                    agentAddDialog = new AgentAddDialog(this);
                    agentAddDialog.setOnButtonClick(new AgentAddDialog.OnButtonClick() {
                        @Override
                        public void onGetCode() {

                        }

                        @Override
                        public void onLeftClick() {
                            agentAddDialog.dismiss();
                        }

                        @Override
                        public void onRightClick(String agentName, String agentPhone, String fenrun, String sex,String addCode) {
                            // Role 3 adds a technician and any other role adds a subordinate
                            // agent. The dialog stays open until the matching success callback
                            // dismisses it.
                            feeSplit = fenrun;
                            username = agentName;
                            phonenumber = agentPhone;
                            massagistSex = sex;
                            if (UserManager.Holder.INSTANCE.getUser().getRoles() == 3) {
                                addMassagist();
                            } else {
                                addAgent2();
                            }
                        }
                    });
                    agentAddDialog.show();
                }
                break;
        }
    }

    /**
     * Listener for the edit version of the add dialog. Confirming stores the new values and sends
     * them, together with setAgentId, through setAgent. Unlike the invite listeners, it dismisses
     * the dialog at once, before the server answers.
     */
    public void agentAddDialogOnClick() {
        agentAddDialog.setOnButtonClick(new AgentAddDialog.OnButtonClick() {
            @Override
            public void onGetCode() {

            }

            @Override
            public void onLeftClick() {
                agentAddDialog.dismiss();
            }

            @Override
            public void onRightClick(String agentName, String agentPhone, String fenrun, String sex,String addCode) {
                // These are kept in fields because onSucSetAgent2 receives only a BaseModel and
                // must rebuild the row from them.
                setAgentName=agentName;
                setAgentPhone=agentPhone;
                setAgentFenrun=fenrun;
                setAgent( agentName, agentPhone, fenrun);
                agentAddDialog.dismiss();
            }
        });
    }

    /**
     * Attaches the row dialog's two actions: left opens the edit dialog and right drills down a
     * tier. It has to be called on each new AgentSetDialog, because every item click replaces the
     * instance.
     */
    public void agentSetDialogOnClick(){
        agentSetDialog.setOnButtonClick(new AgentSetDialog.OnButtonClick() {
            @Override
            public void onLeftClick() {
                // Edit path. It records the row's userId for setAgent and opens a new add
                // dialog prefilled with the row's name, phone and fee split.
                switch (clickedTier){
                    case 1:
                        setAgentId=cityData.get(adapterPosition).getUserId();
                        agentAddDialog = new AgentAddDialog(mContext,cityData.get(adapterPosition).getUserName(),
                                cityData.get(adapterPosition).getPhonenumber(),cityData.get(adapterPosition).getFeeSplit());
                        break;
                    case 2:
                        setAgentId=undertakingData.get(adapterPosition).getUserId();
                        agentAddDialog = new AgentAddDialog(mContext,undertakingData.get(adapterPosition).getUserName(),
                                undertakingData.get(adapterPosition).getPhonenumber(),undertakingData.get(adapterPosition).getFeeSplit());
                        break;
                    case 3:
                        setAgentId=middlemanData.get(adapterPosition).getUserId();
                        agentAddDialog = new AgentAddDialog(mContext,middlemanData.get(adapterPosition).getUserName(),
                                middlemanData.get(adapterPosition).getPhonenumber(),middlemanData.get(adapterPosition).getFeeSplit());
                        break;
                    case 4:
                        setAgentId=massagistData.get(adapterPosition).getUserId();
                        agentAddDialog = new AgentAddDialog(mContext,massagistData.get(adapterPosition).getUserName(),
                                massagistData.get(adapterPosition).getPhonenumber(),massagistData.get(adapterPosition).getFeeSplit());
                        break;
                }
                // The new edit dialog needs its listener before show(). The row dialog is
                // dismissed only after the edit dialog has been opened.
                agentAddDialogOnClick();
                agentAddDialog.show();
                agentSetDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // Drill-down into the next tier. clickedTier counts tiers from 1 and adapterType
                // counts tabs from 0, so copying one into the other selects the tab below the
                // clicked row. A city row (clickedTier 1) opens tab 1, the undertaking list,
                // filtered by that row's userId and starting again at page 1. Technician rows (4)
                // have no lower tier, so the tab stays unchanged and reloads from page 1.
                switch (clickedTier){
                    case 1:
                        adapterType=clickedTier;
                        undertakingUserId=cityData.get(adapterPosition).getUserId();
                        undertakingPageNum=1;
                        break;
                    case 2:
                        adapterType=clickedTier;
                        middlemanUserId=undertakingData.get(adapterPosition).getUserId();
                        middlemanPageNum=1;
                        break;
                    case 3:
                        adapterType=clickedTier;
                        massagistUserId=middlemanData.get(adapterPosition).getUserId();
                        massagistPageNum=1;
                        break;
                    case 4:
                        massagistPageNum=1;
                        break;
                }
                moren();
                getList();
                agentSetDialog.dismiss();
            }
        });
    }

    /**
     * Repaints the tab strip from adapterType. Every label is set to the dim colour, every
     * underline is cleared with resource 0 and every refresh layout is hidden. Then only the
     * selected tab gets the dark colour, the underline drawable and a visible list. A value
     * outside 0 to 3 leaves all four lists hidden.
     */
    public void moren() {
        agent_subordinate_city_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        agent_subordinate_city_bg.setImageResource(0);
        agent_subordinate_undertaking_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        agent_subordinate_undertaking_bg.setImageResource(0);
        agent_subordinate_middleman_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        agent_subordinate_middleman_bg.setImageResource(0);
        agent_subordinate_massagist_tv.setTextColor(getResources().getColor(R.color.color_640d2750));
        agent_subordinate_massagist_bg.setImageResource(0);

        city_smart_layout.setVisibility(View.GONE);
        undertaking_smart_layout.setVisibility(View.GONE);
        middleman_smart_layout.setVisibility(View.GONE);
        massagist_smart_layout.setVisibility(View.GONE);


        if (adapterType == 0) {
            agent_subordinate_city_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
            agent_subordinate_city_bg.setImageResource(R.drawable.wallet_fragment_bg);
            city_smart_layout.setVisibility(View.VISIBLE);
        } else {
            if (adapterType == 1) {
                agent_subordinate_undertaking_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                agent_subordinate_undertaking_bg.setImageResource(R.drawable.wallet_fragment_bg);
                undertaking_smart_layout.setVisibility(View.VISIBLE);
            } else {
                if (adapterType == 2) {
                    agent_subordinate_middleman_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                    agent_subordinate_middleman_bg.setImageResource(R.drawable.wallet_fragment_bg);
                    middleman_smart_layout.setVisibility(View.VISIBLE);
                } else {
                    if (adapterType == 3) {
                        agent_subordinate_massagist_tv.setTextColor(getResources().getColor(R.color.color_0d2750));
                        agent_subordinate_massagist_bg.setImageResource(R.drawable.wallet_fragment_bg);
                        massagist_smart_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onSucGetTextCode(BaseModel baseModel) {

    }

    /**
     * Stops any refresh or load-more spinner still running so the user can pull again. The page
     * counter is only advanced on success, so a retry asks for the same page.
     */
    @Override
    public void onError(String errorMsg) {
        // Only a failed page leaves a list refreshing or loading; the adds and edits fail here too.
        for (SmartRefreshLayout layout : new SmartRefreshLayout[]{city_smart_layout, undertaking_smart_layout,
                middleman_smart_layout, massagist_smart_layout}) {
            if (layout.getState() != RefreshState.None) overRefresh(layout);
        }
    }

    /**
     * Closes whichever add dialog is current and shows a toast. The lists are not reloaded, so the
     * new subordinate appears only after a refresh.
     */
    @Override
    public void onSucAddAgent2(BaseModel baseModel) {
        if (agentAddDialog != null) {
            agentAddDialog.dismiss();
        }
        ToastUtil.getInstance().showToastSimple("添加下级成功");
    }

    /**
     * One callback serves the three agent tabs, and the response is written into whichever tab
     * adapterType names when it arrives; with adapterType 3 nothing is written. A first page
     * clears the list after putting back the empty view, and later pages append to it. The page
     * number is taken from the response rather than from the counter field.
     */
    @Override
    public void onSucGetAgentList(AgentListEntity entity) {
        if (adapterType == 0) {
            if (entity.getData().getPageNum() == 1) {
                // The no-data view is re-added only when the adapter counts none, so it is not set
                // a second time.
                if (cityAdapter.getEmptyViewCount() == 0) {
                    cityAdapter.setEmptyView(R.layout.layout_no_data, city_recycler);
                }
                cityData.clear();
            }
            // A null list returns before the page counter advances, so the next load-more asks for
            // the same page again; rows a first page cleared go from the screen too.
            if (entity.getData().getList() == null) {
                cityAdapter.notifyDataSetChanged();
                overRefresh(city_smart_layout);
                return;
            }
            cityData.addAll(entity.getData().getList());
            cityAdapter.notifyDataSetChanged();
            // More pages exist while total is greater than pageNum times the page size of 20. With
            // total 45, page 1 (45 > 20) and page 2 (45 > 40) end the spinner and advance the
            // counter. Page 3 (45 > 60 is false) marks the layout as having no more data.
            if (entity.getData().getTotal() > entity.getData().getPageNum()*20) {
                overRefresh(city_smart_layout);
                // Advanced only here, so load-more asks for the page after the one just received.
                cityPageNum++;
            } else {
                city_smart_layout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (adapterType == 1) {
                if (entity.getData().getPageNum() == 1) {
                    if (undertakingAdapter.getEmptyViewCount() == 0) {
                        undertakingAdapter.setEmptyView(R.layout.layout_no_data, undertaking_recycler);
                    }
                    undertakingData.clear();
                }
                if (entity.getData().getList() == null) {
                    undertakingAdapter.notifyDataSetChanged();
                    overRefresh(undertaking_smart_layout);
                    return;
                }
                undertakingData.addAll(entity.getData().getList());
                undertakingAdapter.notifyDataSetChanged();
                if (entity.getData().getTotal() > entity.getData().getPageNum()*20) {
                    overRefresh(undertaking_smart_layout);
                    undertakingPageNum++;
                } else {
                    undertaking_smart_layout.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (adapterType == 2) {
                    if (entity.getData().getPageNum() == 1) {
                        if (middlemanAdapter.getEmptyViewCount() == 0) {
                            middlemanAdapter.setEmptyView(R.layout.layout_no_data, middleman_recycler);
                        }
                        middlemanData.clear();
                    }
                    if (entity.getData().getList() == null) {
                        middlemanAdapter.notifyDataSetChanged();
                        overRefresh(middleman_smart_layout);
                        return;
                    }
                    middlemanData.addAll(entity.getData().getList());
                    middlemanAdapter.notifyDataSetChanged();
                    if (entity.getData().getTotal() > entity.getData().getPageNum()*20) {
                        overRefresh(middleman_smart_layout);
                        middlemanPageNum++;
                    } else {
                        middleman_smart_layout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        }
    }

    /**
     * Technician pages follow the same steps as the agent tabs but arrive through their own
     * callback, so they always go into the technician list whatever adapterType holds.
     */
    @Override
    public void onSucGetMassagistList(AgentMassagistListEntiey entiey) {
        if (entiey.getData().getPageNum() == 1) {
            if (massagistAdapter.getEmptyViewCount() == 0) {
                massagistAdapter.setEmptyView(R.layout.layout_no_data, massagist_recycler);
            }
            massagistData.clear();
        }
        if (entiey.getData().getList() == null) {
            massagistAdapter.notifyDataSetChanged();
            overRefresh(massagist_smart_layout);
            return;
        }
        massagistData.addAll(entiey.getData().getList());
        massagistAdapter.notifyDataSetChanged();
        // The same 20-row rule applies. A total of 20 on page 1 is not greater than 20, so
        // no-more-data is set straight away.
        if (entiey.getData().getTotal() > entiey.getData().getPageNum()*20) {
            overRefresh(massagist_smart_layout);
            massagistPageNum++;
        } else {
            massagist_smart_layout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Second half of the role-1 invite. The returned msg is kept as CodePhone, the number getCode
     * sends to, and is passed into a new add dialog. This listener differs from the one in onClick
     * in two ways: it wires the get-code button, and it stores the entered code in addCode before
     * the add request.
     */
    @Override
    public void onSucGetCheckper(StringDataIntEntity entity) {
        CodePhone = entity.getMsg();
        agentAddDialog = new AgentAddDialog(this, CodePhone);
        agentAddDialog.setOnButtonClick(new AgentAddDialog.OnButtonClick() {
            @Override
            public void onGetCode() {
                getCode();
            }

            @Override
            public void onLeftClick() {
                agentAddDialog.dismiss();
            }

            @Override
            public void onRightClick(String agentName, String agentPhone, String fenrun, String sex,String addCode) {
                feeSplit = fenrun;
                username = agentName;
                phonenumber = agentPhone;
                massagistSex = sex;
                // The qualifier is needed because the parameter addCode shadows the field. Without
                // it, the assignment would change only the parameter.
                AgentSubordinateListActivity.this.addCode=addCode;
                if (UserManager.Holder.INSTANCE.getUser().getRoles() == 3) {
                    addMassagist();
                } else {
                    addAgent2();
                }
            }
        });
        agentAddDialog.show();
    }

    /**
     * Technician counterpart of onSucAddAgent2. It closes the current dialog and shows a toast
     * without reloading any list.
     */
    @Override
    public void onSucAddMassagist(BaseModel baseModel) {
        if (agentAddDialog != null) {
            agentAddDialog.dismiss();
        }
        ToastUtil.getInstance().showToastSimple("添加技师成功");
    }

    /**
     * Patches the row chosen by the last item click. This relies on clickedTier and
     * adapterPosition being unchanged between that click and this response, and on the list not
     * having been reloaded meanwhile.
     */
    @Override
    public void onSucSetAgent2(BaseModel baseModel) {
        switch (clickedTier){
            case 1:
                // Writes back the values saved by the edit listener, not values from the server
                // reply, and redraws only that row.
                cityData.get(adapterPosition).setUserName(setAgentName);
                cityData.get(adapterPosition).setPhonenumber(setAgentPhone);
                cityData.get(adapterPosition).setFeeSplit(setAgentFenrun);
                cityAdapter.notifyItemChanged(adapterPosition);
                break;
            case 2:
                undertakingData.get(adapterPosition).setUserName(setAgentName);
                undertakingData.get(adapterPosition).setPhonenumber(setAgentPhone);
                undertakingData.get(adapterPosition).setFeeSplit(setAgentFenrun);
                undertakingAdapter.notifyItemChanged(adapterPosition);
                break;
            case 3:
                middlemanData.get(adapterPosition).setUserName(setAgentName);
                middlemanData.get(adapterPosition).setPhonenumber(setAgentPhone);
                middlemanData.get(adapterPosition).setFeeSplit(setAgentFenrun);
                middlemanAdapter.notifyItemChanged(adapterPosition);
                break;
            case 4:
                massagistData.get(adapterPosition).setUserName(setAgentName);
                massagistData.get(adapterPosition).setPhonenumber(setAgentPhone);
                massagistData.get(adapterPosition).setFeeSplit(setAgentFenrun);
                massagistAdapter.notifyItemChanged(adapterPosition);
                break;
        }
        ToastUtil.getInstance().showToastSimple("修改成功");
    }

    /**
     * Calls the fetch for the tab in adapterType. A value outside 0 to 3 fetches nothing.
     */
    public void getList() {
        if (adapterType == 0) {
            getCityAgentList();
        } else {
            if (adapterType == 1) {
                getUndertakingAgentList();
            } else {
                if (adapterType == 2) {
                    getMiddlemanAgentList();
                } else {
                    if (adapterType == 3) {
                        getMassagistList();
                    }
                }
            }
        }
    }

    /**
     * The city request sends no userId. The undertaking and middleman requests send the parent
     * chosen by drill-down, which keeps its initial value until the first drill-down. pageNum goes
     * as an int and pageSize as the string "20", the same 20 the paging check multiplies by.
     */
    public void getCityAgentList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", cityPageNum);
        params.put("pageSize", "20");
        mPresenter.getAgentList(params, true);
    }

    public void getUndertakingAgentList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", undertakingUserId);
        params.put("pageNum", undertakingPageNum);
        params.put("pageSize", "20");
        mPresenter.getAgentList(params, true);
    }

    public void getMiddlemanAgentList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", middlemanUserId);
        params.put("pageNum", middlemanPageNum);
        params.put("pageSize", "20");
        mPresenter.getAgentList(params, true);
    }

    /**
     * The technician filter goes under the key lowerAgentld and carries the middleman userId
     * stored by drill-down.
     */
    public void getMassagistList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lowerAgentld", massagistUserId);
        params.put("pageNum", massagistPageNum);
        params.put("pageSize", "20");
        mPresenter.getMassagistList(params, true);
    }

    /**
     * Sends the values stored from the add dialog, with addCode as code and the logged-in user's
     * region code.
     */
    public void addAgent2() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", addCode);
        params.put("feeSplit", feeSplit);
        params.put("phonenumber", phonenumber);
        params.put("regionalCode", UserManager.Holder.INSTANCE.getUser().region.getCode());
        params.put("username", username);
        mPresenter.addAgent2(params, true);
    }

    /**
     * Technician version of addAgent2. It sends sex in place of a code and uses the same region
     * lookup.
     */
    public void addMassagist() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("feeSplit", feeSplit);
        params.put("phonenumber", phonenumber);
        params.put("regionalCode", UserManager.Holder.INSTANCE.getUser().region.getCode());
        params.put("sex", massagistSex);
        params.put("username", username);
        mPresenter.addMassagist(params, true);
    }
    /**
     * The row id comes from setAgentId, which the row dialog's left button sets, and the other
     * three values come in as arguments. Here feeSplit is the parameter, which shadows the field
     * of the same name, and the field is not changed.
     */
    public void setAgent(String agentName, String agentPhone, String feeSplit){
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", setAgentId);
        params.put("username", agentName);
        params.put("phonenumber", agentPhone);
        params.put("feeSplit", feeSplit);
        mPresenter.setAgent2(params, true);
    }

    /**
     * Asks for an SMS code to CodePhone, which onSucGetCheckper set. msgType is passed as the int
     * 14.
     */
    public void getCode() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", CodePhone);
        params.put("msgType", 14);
        mPresenter.getTextCode(params, true);
    }

    /**
     * Sends an empty parameter map. The answer arrives in onSucGetCheckper, which opens the
     * code-checked add dialog.
     */
    public void getCheckper() {
        HashMap<String, Object> params = new HashMap<>();
        mPresenter.getCheckper(params, true);
    }
}
