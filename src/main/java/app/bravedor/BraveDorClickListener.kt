/*
 * Handles clicks for one of three actions, chosen by the id fixed at construction. Id 0 picks a
 * video, asking for storage permission first when neither read nor manage storage access is
 * granted. Id 1 clears the selected media in the player view model. Any other id copies the
 * selected video into local storage behind a loading dialog, then opens the player activity with
 * the copied path.
 */
package app.bravedor

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.media.DialogHolder
import app.video.browser.AppEnv
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.baselib.base.BaseVideoActivity
import com.ju.wuba.video.browser.baselib.dialog.VideoPermissionDialog
import com.selneno.bravedor.R
import com.selneno.bravedor.BraveDorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  点击事件
 */
class BraveDorClickListener(
    private val fragment: BraveDorFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                //没有权限，弹窗提示
                if (!XXPermissions.isGranted(
                        fragment.requireContext(),
                        Permission.READ_EXTERNAL_STORAGE
                    ) &&
                    !XXPermissions.isGranted(
                        fragment.requireContext(),
                        Permission.MANAGE_EXTERNAL_STORAGE
                    )
                ) {
                    val dialog = VideoPermissionDialog.newInstance()
                    // On confirm, the manage-storage check runs. Its first callback launches the
                    // picker, the second does nothing, and the third shows a short denial toast
                    // through the app context.
                    dialog.onConfirm = {
                        DialogHolder.checkManageExternalPermission(
                            dialog.requireContext(),
                            {
                                // 选择视频
                                fragment.launchVideoPicker()
                            },
                            {},
                            {
                                Toast.makeText(
                                    AppEnv.context, R.string.error_permission_denied, Toast.LENGTH_SHORT
                                ).show()
                            }
                        )
                    }
                    dialog.show(fragment.parentFragmentManager, "PermissionDialog")
                } else {
                    // Either granted permission is enough to skip the dialog and open the picker
                    // directly.
                    fragment.launchVideoPicker()
                }
            }
            1 -> {
                //删除选择素材
                fragment.playerViewModelLazy.value.selectMedia(null)
            }
            else -> {
                //拷贝当前选中的视频到内部空间，展示loading对话框
                fragment.loadingDialog.show(fragment.childFragmentManager, "loading")
                // The copy runs in the fragment's lifecycle coroutine, so it is cancelled with the
                // fragment's lifecycle. If no media is selected, a null uri is passed to the copy.
                fragment.lifecycleScope.launch {
                    //获取当前选中的视频
                    val currentSelectedMedia =
                        fragment.playerViewModelLazy.value.selectedMedia.value
                    //拷贝内部空间缓存
                    val videoPath = fragment.playerViewModelLazy.value.copyUriToLocalFile(
                        fragment.requireContext(),
                        currentSelectedMedia?.uri()
                    )

                    // Dismissing the loading dialog and starting the player both happen on the
                    // main thread, and the copy result is passed in its toString form.
                    withContext(Dispatchers.Main) {
                        //隐藏loading
                        fragment.dismissLoading()
                        //跳转播放
                        fragment.startActivity(
                            BaseVideoActivity.newIntent(
                                fragment.requireContext(),
                                "",
                                videoPath.toString(),
                                isVrVideo = true
                            )
                        )
                    }
                }
            }
        }
    }

}
