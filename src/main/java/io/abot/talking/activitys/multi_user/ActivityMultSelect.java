/*
 * Lets the user pick group members for a multi-user video call, either for a new call or, when
 * launched with an "add" extra, to add people to an existing one. The member list and room ID come
 * from XUM's pre-set values, which are then cleared, and are kept across configuration changes.
 * The list of selected users drives both the list's check marks and the row of avatars. addUser
 * and removeUser keep that list, the avatar map and the confirm button in step. Confirming writes
 * the selection into chatStatus participants and sends a group video invitation, whose callback
 * opens ActivityMultTalk or closes the screen.
 */
package io.abot.talking.activitys.multi_user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.applp.talking.R;
import com.xm.codetection.util.Util;

import io.abot.talking.AppInterface;
import io.abot.talking.NotificationCenter;
import io.abot.talking.XUM;
import io.abot.talking.bean.CMD_TYPE;
import io.abot.talking.bean.CMD_TYPE_SUB;
import io.abot.talking.bean.CancelReason;
import io.abot.talking.bean.ChatState;
import io.abot.talking.bean.ChatType;
import io.abot.talking.bean.OperationCallback;
import io.abot.talking.bean.TargetType;
import io.abot.talking.bean.UserInfo;
import io.abot.talking.custom.XCRoundImageView;
import io.abot.talking.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import dalvolix.adapter_holder.XMBaseAdapter;
import dalvolix.adapter_holder.XMBaseHolder;

public class ActivityMultSelect extends Activity {
    private static final String TAG = ActivityMultSelect.class.getSimpleName();
    private TextView ibtn_back;
    private Button btn_ok;
    private HorizontalScrollView scrollView;
    private LinearLayout ll_content;
    private ListView lv_users;

    private Context ctx;

    private UserInfo localUser;
    private List<UserInfo> all;
    private MyListAdapter adapter;
    private String roomId;
    /**
     * Members who are fixed for this screen: the current participants in edit mode, or just the
     * local user for a new call. They can't be deselected, and the confirm button only appears
     * once the selection is larger than this list.
     */
    private List<UserInfo> oldList = new ArrayList<>();
    /**
     * One avatar view per user ID, so re-adding a user whose entry is still mapped reuses the same
     * view.
     */
    private Map<String, ImageView> userIdImgMap = new HashMap<>();
    private boolean isEdit = false;
    /**
     * Registered with NotificationCenter in onCreate and removed in onDestroy. Returning false
     * leaves the message unconsumed.
     */
    private Handler handler = new Handler(msg -> {
        // 2004: notification that the member selection should finish
        if (msg.arg1 == 2004) {
            Log.w(TAG, "finish MULT_MEMBER_SELECT_FINISH");
            finish();
        }
        return false;
    });

    private void findView() {
        ibtn_back = (TextView) findViewById(R.id.ibtn_back);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        lv_users = (ListView) findViewById(R.id.lv_users);
        EditText et_search = (EditText) findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty key restores the full list. Otherwise only users whose nickname starts
                // with the key are kept, case-sensitively, so "An" matches "Anna" but not "Dan".
                String key = et_search.getText().toString().trim();
                if (key.length() == 0) {
                    adapter.setDatas(all);
                } else {
                    List<UserInfo> nikeNameUsers = new ArrayList<>();
                    for (UserInfo user : all) {
                        if (user.nickName.startsWith(key)) {
                            nikeNameUsers.add(user);
                        }
                    }
                    adapter.setDatas(nikeNameUsers);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The title bar takes the status bar colour where the API allows it, and black otherwise.
        View view = findViewById(R.id.rl_title_bar);
        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int color = getWindow().getStatusBarColor();
                Log.i("Color", "color:" + color);
                view.setBackgroundColor(color);
            } else {
                view.setBackgroundColor(Color.BLACK);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutil_select_user);
        ctx = this;
        // Without a network connection the screen closes before any state is read or changed.
        if (!Utils.isNetworkConnected(this)) {
            Util.showToast(ctx, getString(R.string.network_error));
            finish();
            return;
        }

        localUser = XUM.getInstance().chatStatus.getCurrentUserInfo();

        // XUM's pre-set members and channel are cleared after the first read, so after a
        // configuration change they come back from the array built in
        // onRetainNonConfigurationInstance, whose order is [all, roomId].
        Object retained = getLastNonConfigurationInstance();
        if (retained instanceof Object[]) {
            all = (List<UserInfo>) ((Object[]) retained)[0];
            roomId = (String) ((Object[]) retained)[1];
        } else {
            all = XUM.getInstance().getPreGroupMembers();
            roomId = XUM.getInstance().getPreChannelId();

            XUM.getInstance().setPreGroupMembers(null);
            XUM.getInstance().setPreChannelId(null);
        }

        // Only whether the extra is present matters; its value is not used.
        String add = getIntent().getStringExtra("add");
        if (add != null) {
            isEdit = true;
            // In edit mode, the current participants are put into selected, so they count toward
            // the 15-user limit and show as fixed.
            selected.clear();
            List<UserInfo> participants = XUM.getInstance().chatStatus.participantList(this.roomId);
            oldList = new ArrayList<>();
            for (UserInfo p : participants) {
                selected.add(p);
                oldList.add(p);
            }
        } else {
            // For a new call, the local user is the only fixed member; addUser later puts them
            // into selected as well.
            oldList.add(localUser);
        }
        // findView must run before initView, which uses the views it looks up; the search listener
        // relies on the adapter that initView creates.
        findView();
        initView();
        NotificationCenter.addNotifyHandler(handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotificationCenter.removeNotifyHandler(handler);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return new Object[]{all, roomId};
    }

    private void initView() {
        adapter = new MyListAdapter(this, all, R.layout.listview_item_user);
        lv_users.setAdapter(adapter);
        lv_users.setOnItemClickListener((aview, view, position, id) -> {
            // clickItem returns false only when a new user is tapped while 15 are already
            // selected, and the dialog then shows the limit of 15.
            boolean clicked = adapter.clickItem(position);
            if (clicked == false) {
                AppInterface.AppDialogInfo dialogInfo = new AppInterface.AppDialogInfo();
                dialogInfo.activity = ActivityMultSelect.this;
                dialogInfo.message = getString(R.string.tip_mult_max_user_is_nine, 15);
                XUM.getInstance().getAppInterface().showDialog(dialogInfo);
            }
        });
        scrollView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so the strip of fixed members is built once, on the
                // first draw after the layout is set. Returning false skips that frame so the next
                // one includes the avatars.
                scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
                ll_content.removeAllViews();
                for (UserInfo user : oldList) {
                    addUser(user);
                }
                return false;
            }
        });
        btn_ok.setOnClickListener(v -> {
            if (!Utils.isNetworkConnected(ctx)) {
                Util.showNetworkErrDialog(ctx);
                return;
            }
            // In edit mode, if the participant count changed while this screen was open, oldList
            // is replaced and selected is rebuilt as the current participants plus each selected
            // user not among them, matched by user ID. For example, participants {A,B,C} and
            // selected {A,B,D} give {A,B,C,D}.
            if (isEdit) {
                List<UserInfo> participants = XUM.getInstance().chatStatus.participantList(roomId);
                if (participants.size() != oldList.size()) {
                    oldList.clear();
                    oldList.addAll(participants);
                    synchronized (selected) {
                        for (UserInfo userInfo : selected) {
                            boolean contain = false;
                            for (UserInfo p : participants) {
                                if (p.getUserID().equals(userInfo.getUserID())) {
                                    contain = true;
                                    break;
                                }
                            }
                            if (!contain) {
                                participants.add(userInfo);
                            }
                        }
                    }
                    selected.clear();
                    selected.addAll(participants);
                }
            }
            // The limit is checked again after the merge, because participants who joined
            // meanwhile can push the total above 15.
            if (selected.size() > 15) {
                Util.showToast(ctx, getString(R.string.tip_mult_max_user_is_nine, 15));
                return;
            }
            // At least two users, the local user and one other, are needed to start.
            if (selected.size() < 2) return;
            // The button stays disabled from here on, so a second tap can't send another
            // invitation.
            btn_ok.setEnabled(false);

            startMultVideo();
        });

        ibtn_back.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // The parent call finishes the screen. Only an abandoned new call is then logged as a user
        // cancel, with the room used as both room and target.
        super.onBackPressed();
        if (!isEdit) {
            JSONObject params = new JSONObject();
            try {
                params.put("roomId", roomId);
                params.put("target", roomId);
                params.put("code", CancelReason.USER_CANCEL);
                params.put("localCaller", 1);
                params.put("is1v1", 0);
            } catch (Exception ignore) {
            }
            XUM.getInstance().getRtcEventInterface().onLogAction(roomId, "cancel", params);
        }
    }


    /**
     * Shared by the list adapter, the avatar strip and participant updates, and locked in the two
     * places that iterate it.
     */
    private final List<UserInfo> selected = new ArrayList<>();

    /**
     * Adds the user to selected unless already there, then shows their avatar at the end of the
     * strip with a fade-in. A new avatar gets a tap-to-remove handler, except for the local user
     * and, in edit mode, fixed participants.
     */
    private void addUser(final UserInfo user) {
        if (!selected.contains(user))
            selected.add(user);
        adapter.notifyDataSetChanged();
        ImageView imageView = userIdImgMap.get(user.userID);
        if (imageView == null) {
            imageView = newImageView();
            userIdImgMap.put(user.userID, imageView);
            Utils.loadAvatar(ctx, user.avatar, imageView);
            if (!user.userID.equals(localUser.userID)) {
                imageView.setOnClickListener(v -> {
                    if (isEdit) {
                        for (UserInfo jUser : oldList) {
                            if (user.userID.equals(jUser.getUserID())) {
                                return;
                            }
                        }
                    }
                    removeUser(user);
                });
            }
        } else {
            if (imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeAllViews();
            }
        }
        // The avatar stays invisible until the fade-in starts, so it doesn't flash at full opacity
        // first.
        imageView.setVisibility(View.INVISIBLE);
        ll_content.addView(imageView);
        addImageAnimal(imageView);
        // Scrolling waits for the next layout pass, so the strip already includes the new avatar
        // when it scrolls to the far right.
        ll_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ll_content.getViewTreeObserver().removeOnPreDrawListener(this);
                scrollView.fullScroll(View.FOCUS_RIGHT);
                return false;
            }
        });
        refreshSelected(selected.size());
    }

    private void addImageAnimal(ImageView imageView) {
        // 830 ms fade from transparent to opaque; setFillAfter keeps the final alpha.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setFillAfter(true);
        animation.setDuration(830);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView.startAnimation(animation);
    }

    /**
     * The view is detached from ll_content only when its 830 ms fade-out ends.
     */
    private void deleteImageAnimal(View view) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setFillAfter(true);
        animation.setDuration(830);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_content.removeView(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    private void removeUser(UserInfo user) {
        // The map entry is dropped at once, while the view is still fading. Re-adding the user
        // during the fade builds a new view, and the old one is removed when its fade ends.
        selected.remove(user);
        adapter.notifyDataSetChanged();
        ImageView vi = userIdImgMap.get(user.userID);
        deleteImageAnimal(vi);
        scrollView.fullScroll(View.FOCUS_RIGHT);
        userIdImgMap.remove(user.userID);
        refreshSelected(selected.size());
    }

    /**
     * For a new call, oldList holds one user, so picking one other gives size 2 > 1: the button
     * appears with its text formatted using 2. At or below the fixed count, the button is hidden.
     */
    private void refreshSelected(int size) {
        if (size > oldList.size()) {
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setText(getString(R.string.ok_with_number, size));
        } else {
            btn_ok.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A negative llContentHeight means the strip size hasn't been computed yet; marg is replaced
     * by a dimension resource on first use.
     */
    private int llContentHeight = -1, marg = 8;

    private ImageView newImageView() {
        if (llContentHeight < 0) {
            // The strip height is one 5.5th of the screen width, for example 1080 / 5.5 → 196 px.
            // Each square avatar is that minus both margins, for example 196 − 2×16 = 164 px when
            // marg is 16.
            llContentHeight = (int) (Util.getScreedSize(this).x / 5.5);
            marg = ctx.getResources().getDimensionPixelSize(R.dimen.default_margin8);
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.height = llContentHeight;
            scrollView.requestLayout();
        }
        XCRoundImageView imageView = new XCRoundImageView(ctx);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(llContentHeight - marg * 2,
                llContentHeight - marg * 2);
        layoutParams.setMargins(marg, marg, marg, marg);

        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    class MyListAdapter extends XMBaseAdapter<UserInfo> {
        /**
         * Returns true when the tap was handled or ignored: fixed participants in edit mode and
         * the local user are ignored, and a selected user is removed. It returns false only when
         * an unselected user is tapped with 15 already selected.
         */
        public boolean clickItem(int position) {
            UserInfo clickItem = mDatas.get(position);
            if (isEdit) {
                for (UserInfo user : oldList) {
                    if (user == null) continue;
                    if (user.userID.equals(clickItem.getUserID())) return true;
                }
            }
            if (clickItem.userID.equals(localUser.getUserID())) {
                return true;
            }
            if (selected.contains(clickItem)) {
                removeUser(clickItem);
            } else {
                if (selected.size() == 15) {
                    return false;
                }
                if (selected.size() == 0) {
                    // An empty selection means the strip should be empty too, so any leftover
                    // views are cleared before the first avatar is added.
                    ll_content.removeAllViews();
                }
                addUser(clickItem);
            }
            return true;
        }

        public MyListAdapter(Context context, List<UserInfo> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
        }

        @Override
        public void conVert(XMBaseHolder holder, UserInfo item, int position) {
            Utils.loadAvatar(mContext, item.avatar, (ImageView) holder.getView(R.id.img_head));
            holder.setText(R.id.tv_nickname, item.getNickName());
            ImageView btn_select = (ImageView) holder.getView(R.id.sbtn_select);
            boolean contain = false;
            for (UserInfo jUser : oldList) {
                if (item.userID.equals(jUser.userID)) {
                    contain = true;
                    break;
                }
            }
            boolean isMySelf = item.userID.equals(localUser.getUserID());

            if (isMySelf || contain) {
                btn_select.setEnabled(false);
                btn_select.setSelected(true);
            } else {
                if (selected.contains(item)) {
                    btn_select.setEnabled(true);
                    btn_select.setSelected(true);
                } else {
                    btn_select.setEnabled(true);
                    btn_select.setSelected(false);
                }
            }
        }

        public List<UserInfo> getSelected() {
            return selected;
        }
    }

    /**
     * Logs the selected user IDs joined by commas, for example "u1,u2,u3", under the room ID.
     */
    private void logCallMtStart() {
        StringBuilder users = new StringBuilder();
        for (UserInfo user : selected) {
            if (users.length() != 0) users.append(",");
            users.append(user.userID);
        }
        JSONObject params = new JSONObject();
        try {
            params.put("users", users.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        XUM.getInstance().getRtcEventInterface().onLogAction(roomId, "callMtStart", params);
    }

    /**
     * Copies the selection into a 15-slot array, leaving the unused slots null. Callers keep
     * selected at 15 or fewer, because a sixteenth entry would overrun the array.
     */
    private void updateParticipants() {
        UserInfo[] array = new UserInfo[15];
        int index = 0;
        synchronized (selected) {
            for (UserInfo user : selected) {
                array[index++] = user;
            }
        }
        XUM.getInstance().chatStatus.setParticipants(roomId, array);
    }

    public void startMultVideo() {
        // Participants are written before the invitation is sent and again on success.
        updateParticipants();
        XUM.getInstance().getOnSendMessage().sendMessage(roomId, TargetType.Group,
                CMD_TYPE.SEND,
                CMD_TYPE_SUB.VIDEO,
                XUM.getInstance().getGroupContentJson(roomId),
                new OperationCallback() {
                    @Override
                    public void onSuccess(int result, String errorMsg) {
                        // Adding to an existing call only updates participants and closes the
                        // screen.
                        if (isEdit) {
                            updateParticipants();
                            finish();
                        } else {
                            // A new call goes ahead only while the state still allows accepting
                            // invites; otherwise the user is told and the screen closes.
                            if (XUM.getInstance().chatStatus.getState() != ChatState.CAN_ACCEPT_INVITE) {
                                String out = getString(R.string.tip_local_talking_can_not_new);
                                XUM.getInstance().getAppInterface().toast(XUM.getInstance().getContext(), out);
                                finish();
                                return;
                            }
                            logCallMtStart();
                            // Marks the group call as started by this user: the state becomes
                            // ON_CALL, the channel is set, a random UUID becomes the meeting ID
                            // and the local user is recorded as starter, and then the talk screen
                            // opens.
                            XUM.getInstance().startGroupTalk = true;
                            XUM.getInstance().chatStatus.setState(ChatState.ON_CALL);
                            XUM.getInstance().setChannalId(roomId);

                            String starter = UUID.randomUUID().toString();
                            XUM.getInstance().setMeetingId(starter);

                            updateParticipants();

                            XUM.getInstance().setStartGroupUser(localUser);

                            Intent intent = new Intent(ctx, ActivityMultTalk.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(int code, String errString) {
                        // After a failed send, the cached participants are dropped. A room with 15
                        // or more participants shows the limit toast; otherwise the local user
                        // alone joins the room's video chat.
                        XUM.getInstance().chatStatus.cleanParticipantsCache(roomId);
                        if (XUM.getInstance().chatStatus.getParticipants(roomId).size() >= 15) {
                            Util.showToast(ctx, getString(R.string.tip_mult_max_user_is_nine, 15));
                        } else {
                            XUM.getInstance().joinMultiChat(roomId,
                                    new UserInfo[]{localUser}, ChatType.VIDEO, null);
                        }
                    }
                });
    }
}
