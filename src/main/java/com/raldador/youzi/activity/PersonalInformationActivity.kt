/*
 * Edits the current user's profile one field at a time. initView binds the layout already set from
 * getContentId, connects each row to a dialog, and fetches player info to fill the rows. Each
 * change made here goes through update. update sends a one-key JSON object and runs the row's own
 * success block only after the server answers. onResume reloads head and name from the UserInfo
 * cached in MMKV, which update refreshes on success, so returning from HeadPortraitActivity shows
 * whatever that cache then holds. sex is kept as a field so the sex dialog can preselect the
 * current value.
 */
package com.raldador.youzi.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.raldador.youzi.MyApplication
import com.raldador.youzi.R
import com.raldador.youzi.bean.PlayerInfo
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.databinding.ActivityPersonalInformationBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.TaskUtil
import com.raldador.youzi.util.Util
import com.raldador.youzi.widget.SelectorDialog
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * 个人信息: name, sex, birthday with constellation, city and signature, each sent alone through
 * updateUserInfo; head and head frame open HeadPortraitActivity (tagPage 1 / 2). Setting the
 * name completes the "edit your info" task (19).
 */
class PersonalInformationActivity : BaseActivity() {
    private lateinit var binding: ActivityPersonalInformationBinding
    private val selectorDialog = SelectorDialog()
    /**
     * -1 stands for unset: showSex prints nothing for it, and the sex dialog receives it as the
     * current choice.
     */
    private var sex = -1

    override fun getContentId(): Int {
        return R.layout.activity_personal_information
    }

    override fun initViewBefore() {
    }

    override fun initView() {
        // The layout from getContentId is already in the content frame, so bind wraps its root,
        // the frame's first child, rather than inflating a second copy.
        binding = ActivityPersonalInformationBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.btBack.setOnClickListener { finish() }
        binding.tvTitle.text = "个人信息"
        binding.flHeadPortrait.setOnClickListener { openHeadPortrait(1) }
        binding.flAvatarFrame.setOnClickListener { openHeadPortrait(2) }
        binding.flName.setOnClickListener {
            inputDialog("昵称", binding.textName.text.toString()) { text ->
                update("nickName", text) {
                    binding.textName.text = text
                    // Reported after the server accepted the new name, each time the name is
                    // changed here.
                    TaskUtil(this).postTaskComplete(TaskUtil.TASK_TYPE_NEW_USER_INFO, -1, 0L)
                }
            }
        }
        binding.flAutograph.setOnClickListener {
            inputDialog("签名", binding.textAutograph.text.toString()) { text ->
                update("autograph", text) { binding.textAutograph.text = text }
            }
        }
        binding.flSex.setOnClickListener {
            // The current sex preselects the dialog; the field changes only after the server
            // accepts the new value.
            selectorDialog.sexSelectDialog(this, sex) { s ->
                update("sex", s) {
                    sex = s
                    showSex()
                }
            }
        }
        // The birthday and constellation rows share one picker because a date gives both. Only the
        // birthday is sent; the constellation label comes from the dialog.
        val pickBirthday = View.OnClickListener {
            selectorDialog.timeSelectDialog(this, binding.textBirthday.text.toString()) { date, constellation ->
                val birthday = selectorDialog.format(date)
                update("birthday", birthday) {
                    binding.textBirthday.text = birthday
                    binding.textConstellation.text = constellation
                }
            }
        }
        binding.flBirthday.setOnClickListener(pickBirthday)
        binding.flConstellation.setOnClickListener(pickBirthday)
        binding.flCity.setOnClickListener {
            selectorDialog.customCitySelectDialog(this) { province, city, area ->
                val address = "$province $city $area"
                update("address", address) { binding.textCity.text = address }
            }
        }
        // These placeholders stay until getPlayerInfo fills the rows; empty or null server values
        // keep them.
        binding.textBirthday.text = "设置我的生日"
        binding.textConstellation.text = "设置我的星座"
        getPlayerInfo()
    }

    override fun onResume() {
        super.onResume()
        // binding must already be set here, so initView has to run before the first onResume.
        val userInfo = MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo::class.java)
        if (userInfo != null) {
            Util.glideLoadImage(this, userInfo.head, binding.imageIcon)
            binding.textName.text = userInfo.nickName
        }
    }

    private fun getPlayerInfo() {
        // Same id rule as the other screens: the stored "umid", else the device id, else an empty
        // string.
        val did = MMKV.defaultMMKV().decodeString("umid", MyApplication.getDID()) ?: ""
        HttpMethods.getInstance(4).getPlayerInfo(did, ProgressSubscriber(this, object : SubscriberOnNextListener<PlayerInfo?> {
            override fun onNext(playerInfo: PlayerInfo?) {
                if (playerInfo == null) return
                Util.glideLoadImage(this@PersonalInformationActivity, playerInfo.head, binding.imageIcon)
                binding.textName.text = playerInfo.nickName
                // A null sex becomes -1 and shows as empty.
                sex = playerInfo.sex ?: -1
                showSex()
                if (!playerInfo.birthday2.isNullOrEmpty()) binding.textBirthday.text = playerInfo.birthday2
                if (!playerInfo.constellation.isNullOrEmpty()) binding.textConstellation.text = playerInfo.constellation
                if (!playerInfo.address.isNullOrEmpty()) binding.textCity.text = playerInfo.address
            }

            override fun onError(e: Throwable?) {
            }
        }, false, true))
    }

    private fun showSex() {
        binding.textSex.text = when (sex) {
            0 -> "女"
            1 -> "男"
            else -> ""
        }
    }

    private fun openHeadPortrait(tagPage: Int) {
        val intent = Intent(this, HeadPortraitActivity::class.java)
        intent.putExtra("tagPage", tagPage)
        startActivity(intent)
    }

    /**
     * Calls onInput with the trimmed text only on 确定 and only when it is non-empty; cancel or
     * blank input changes nothing.
     */
    private fun inputDialog(title: String, text: String, onInput: (String) -> Unit) {
        val editText = EditText(this)
        editText.setText(text)
        AlertDialog.Builder(this)
            .setTitle(title)
            .setView(editText)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val input = editText.text.toString().trim()
                if (input.isNotEmpty()) onInput(input)
            }
            .show()
    }

    /**
     * Sends a single-key object such as {"sex":1} or {"nickName":"abc"}, so one call changes one
     * field.
     */
    private fun update(key: String, value: Any, onSuccess: () -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put(key, value)
        HttpMethods.getInstance(4).updateUserInfo(jsonObject.toString(), ProgressSubscriber<UserInfo>(this, object : SubscriberOnNextListener<UserInfo> {
            override fun onNext(userInfo: UserInfo?) {
                if (userInfo != null) {
                    // A null reply keeps the old cached profile, but updateCommon, onSuccess and
                    // the toast still run.
                    MMKV.defaultMMKV().encode("userInfo", userInfo)
                }
                Util.updateCommon(userInfo?.common, this@PersonalInformationActivity)
                onSuccess()
                Util.toast("修改成功")
            }

            override fun onError(e: Throwable) {
                // toString turns a missing message into the text "null".
                Util.toast(e.message.toString())
            }
        }, true, true))
    }
}
