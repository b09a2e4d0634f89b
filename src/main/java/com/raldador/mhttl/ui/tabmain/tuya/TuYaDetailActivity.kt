/*
 * Runs a drawing screen over a background image. The background is either the saved image of an
 * EventBean passed as "event", loaded from filesDir, or a mipmap resource named by the "draw"
 * extra. DoodleView state callbacks turn the undo and redo buttons on and off. The color adapter
 * and three width rows set the stroke. Saving renders the rlDraw container to a PNG on a pool
 * thread, then on the UI thread stores the record through DBRecordManger and closes the screen.
 */
package com.raldador.mhttl.ui.tabmain.tuya

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.raldador.mhttl.EmptyViewModel
import com.raldador.mhttl.R
import com.raldador.mhttl.app.AppViewModelFactory
import com.raldador.mhttl.databinding.MhttlActivityTuyaDetailBinding
import com.raldador.mhttl.entity.EventBean
import com.raldador.mhttl.ui.tabmain.tuya.adapter.TuyaColorAdapter
import com.raldador.mhttl.utils.DBRecordManger
import com.raldador.mhttl.utils.LoadingUtils
import com.raldador.mhttl.utils.MyThreadPool
import com.raldador.mhttl.utils.TimeUtils
import com.raldador.mhttl.view.DoodleView
import java.io.File
import java.io.FileOutputStream
import me.goldze.mvvmhabit.base.BaseActivity

class TuYaDetailActivity : BaseActivity<MhttlActivityTuyaDetailBinding, EmptyViewModel>() {
    /**
     * Only the values 1, 2 and 3 change anything in changeWidthIndex. initData does not call it,
     * so DoodleView keeps its own starting width until a row is tapped.
     */
    var widthIndex = 1
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.mhttl_activity_tuya_detail
    }


    override fun initVariableId(): Int {
        return 1
    }


    override fun initViewModel(): EmptyViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this, factory).get(EmptyViewModel::class.java)
    }

    /**
     * Looks up the mipmap named "mhttl_draw" plus position. getIdentifier returns 0 when no such
     * resource exists, and in that case mhttl_draw0 is returned instead.
     */
    fun getRes(position: Int, context: Context): Drawable {
        val id = context.resources.getIdentifier(
            "mhttl_draw$position",
            "mipmap",
            context.packageName)
        return if (0 != id) {
            context.resources.getDrawable(id)
        } else {
            context.resources.getDrawable(R.mipmap.mhttl_draw0)
        }
    }

    var event: EventBean? = null
    override fun initData() {
        super.initData()
        event = intent.getParcelableExtra<EventBean>("event")
        val draw = intent.getStringExtra("draw")
        if (event != null) {
            Glide.with(this).load(event?.path?.let { File(filesDir, it) }).into(binding.ivBg)
        }
        // This check comes after the Glide request, so when both extras are present the resource
        // is set after the file load has been started.
        if (!TextUtils.isEmpty(draw)) {
            binding.ivBg.setImageResource(resources.getIdentifier(
                draw,
                "mipmap",
                packageName))
        }
        if (Build.VERSION.SDK_INT >= 23) {
            setStatusTextColorDark(true)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivUndo.setOnClickListener {
            binding.doodleView.undo()
        }
        binding.ivRedo.setOnClickListener {
            binding.doodleView.redo()
        }

        // Both buttons start disabled because there is no history yet. After that, only
        // DoodleView's onStateChange callbacks enable or disable them.
        binding.ivUndo.isEnabled = false
        binding.ivRedo.isEnabled = false
        val tuyaColorAdapter = TuyaColorAdapter()
        tuyaColorAdapter.onItemClickListener=(object : TuyaColorAdapter.OnItemClickListener {
            override fun onClick(color: String) {
                binding.doodleView.changeColor(Color.parseColor(color))
            }
        })
        binding.doodleView.onStateChange=(object : DoodleView.OnStateChange {
            override fun onUndo(state: Boolean) {
                binding.ivUndo.isEnabled = state
            }

            override fun onRedo(state: Boolean) {
                binding.ivRedo.isEnabled = state
            }
        })
        binding.rv.adapter = tuyaColorAdapter
        binding.rlWidth1.setOnClickListener {
            widthIndex = 1
            changeWidthIndex()

        }
        binding.rlWidth2.setOnClickListener {
            widthIndex = 2
            changeWidthIndex()

        }
        binding.rlWidth3.setOnClickListener {
            widthIndex = 3
            changeWidthIndex()

        }
        binding.tvSave.setOnClickListener {
            // With no strokes drawn, the screen closes without writing a file or touching the
            // database.
            if (binding.doodleView.paths.isEmpty()) {
                finish()
            } else {
                LoadingUtils.show(this)
                saveViewAsImage(binding.rlDraw)
            }
        }
    }

    /**
     * Each width shows only its own marker and sets a stroke of 4, 8 or 12 dp from the dimension
     * resources.
     */
    private fun changeWidthIndex() {
        if (widthIndex == 1) {
            binding.doodleView.changeStrokeWidth(resources.getDimension(R.dimen.dp_4))
            binding.width1.visibility = View.VISIBLE
            binding.width2.visibility = View.GONE
            binding.width3.visibility = View.GONE
        } else if (widthIndex == 2) {
            binding.doodleView.changeStrokeWidth(resources.getDimension(R.dimen.dp_8))
            binding.width1.visibility = View.GONE
            binding.width2.visibility = View.VISIBLE
            binding.width3.visibility = View.GONE
        } else if (widthIndex == 3) {
            binding.doodleView.changeStrokeWidth(resources.getDimension(R.dimen.dp_12))
            binding.width1.visibility = View.GONE
            binding.width2.visibility = View.GONE
            binding.width3.visibility = View.VISIBLE
        }
    }

    /**
     * This millisecond timestamp is read once per save and used for both the file name and
     * event.path, so the stored path matches the written file.
     */
    var startTime: Long = 0

    /**
     * 将 View 对象中绘制的内容保存为图片文件
     *
     * @param view 要保存的 View 对象
     */
    private fun saveViewAsImage(view: View) {
        MyThreadPool.getThreadPool().execute {
            // The bitmap has the view's current size; createBitmap throws IllegalArgumentException
            // if the width or height is 0.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            startTime = System.currentTimeMillis()
            val file = File(filesDir, "$startTime.png")
            val fos = FileOutputStream(file)
            // use closes the stream even if compress throws. The quality value has no effect for
            // PNG, which is lossless.
            fos.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            runOnUiThread {
                // A new EventBean is made only when none was passed in. An edited event keeps its
                // object, and its path now points to the new file.
                if (event == null) {
                    event = EventBean()
                }
                // The date is set to today even when an older event is being edited.
                event?.date = TimeUtils.getTodayFormatted()
                event?.path = "$startTime.png"
                event?.let { DBRecordManger.insertOrUpdateEvent(it) }
                LoadingUtils.dismiss()
                finish()

            }

        }
    }
}
