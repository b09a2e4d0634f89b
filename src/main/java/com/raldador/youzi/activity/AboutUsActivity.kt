/*
 * Shows the app's icon, name, version and channel, and links to the user agreement, privacy policy
 * and feedback. BaseActivityForBind calls getContentRoot before initView, so the binding exists by
 * the time the views are wired. Each policy row reacts on both its text and its background, and
 * opens the web page titled with the row's visible text.
 */
package com.raldador.youzi.activity

import android.content.Intent
import android.view.View
import com.raldador.youzi.R
import com.raldador.youzi.bean.JsonObjectLog
import com.raldador.youzi.databinding.ActivityAboutUsBinding
import com.raldador.youzi.util.Util

// 关于我们
class AboutUsActivity : BaseActivityForBind() {
    private lateinit var binding: ActivityAboutUsBinding

    override fun getContentRoot(): View {
        // binding is lateinit and first assigned here; initView depends on this call having run
        // first.
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {
    }

    override fun initView() {
        binding.activityTitleLayout.btBack.setOnClickListener { finish() }
        // The title view belongs to the shared title layout included in this screen.
        binding.activityTitleLayout.tvTitle.text = "关于我们"
        binding.appIcon.setImageResource(R.drawable.appicon)
        binding.appNameText.text = getString(R.string.app_name)
        binding.versionText.text = "版本号：" + JsonObjectLog.getVersionName(this)
        binding.channelText.text = JsonObjectLog.getChannel()
        // The page title is read from the row at click time, so it follows whatever text the
        // layout shows.
        binding.userPolicyText.setOnClickListener { openPage(Util.getUserPolicyURL(this), binding.userPolicyText.text.toString()) }
        binding.userPolicyBg.setOnClickListener { openPage(Util.getUserPolicyURL(this), binding.userPolicyText.text.toString()) }
        binding.privacyPolicyText.setOnClickListener { openPage(Util.getPrivacyPolicyURL(this), binding.privacyPolicyText.text.toString()) }
        binding.privacyPolicyBg.setOnClickListener { openPage(Util.getPrivacyPolicyURL(this), binding.privacyPolicyText.text.toString()) }
        // 联系我们: the feedback page
        binding.contractUsText.setOnClickListener { FeedbackActivity.startActivity(this, 1, -1) }
        // Same arguments the receiver uses for its feedback case, so both entries open the same
        // page.
        binding.contractUsBg.setOnClickListener { FeedbackActivity.startActivity(this, 1, -1) }
    }

    /**
     * Started from this activity, so unlike the receiver no new-task flag is added.
     */
    private fun openPage(url: String, title: String) {
        val intent = Intent(this, WebComActivity::class.java)
        intent.putExtra("PageUrl", url)
        intent.putExtra("PageTitle", title)
        startActivity(intent)
    }
}
