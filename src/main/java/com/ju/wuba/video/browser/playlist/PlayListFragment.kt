/*
 * Shows the user's playlists in a RecyclerView whose list adapter is wrapped by a feed ad adapter,
 * and lets the user create and delete playlists through dialogs. init wires the list, the ad
 * renderer, the click listeners and an observer. The view model's playlists LiveData then drives
 * both the list contents and the empty-state view. Playlists are reloaded each time the fragment
 * resumes, and deletes go through one reused dialog whose action is rebound for each playlist.
 */
package com.ju.wuba.video.browser.playlist

import playlist.actions.DeletePlaylistAction
import playlist.actions.FragmentAdListener
import playlist.actions.FragmentClickListener
import app.ads.AdConstants
import app.feed.ad.FeedAdPositionFilter
import app.feed.visibility.PositioningBuilder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ju.wuba.video.browser.a.feed.FeedAdAdapter
import com.ju.wuba.video.browser.a.feed.FeedAdPools
import com.ju.wuba.video.browser.a.feed.impl.DefaultRender
import com.ju.wuba.video.browser.baselib.base.BaseFragment
import com.ju.wuba.video.browser.baselib.dialog.DeleteDialog
import com.ju.wuba.video.browser.playlist.adapter.PlayListAdapter
import com.ju.wuba.video.browser.playlist.data.PlaylistWithVideos
import com.ju.wuba.video.browser.playlist.databinding.FragmentPlayListBinding
import com.ju.wuba.video.browser.playlist.dialog.AddPlayFolderDialog
import com.ju.wuba.video.browser.playlist.vm.PlayListViewModel
import com.ju.wuba.video.browser.playlist.vm.PlayListViewModelFactory
import kotlinx.coroutines.launch
import app.playlist.repo.PlayListRepository
import app.theme.drawable.ThemeDrawables

class PlayListFragment : BaseFragment<FragmentPlayListBinding, AndroidViewModel>() {


    /**
     * Read once from the arguments written by newInstance; falls back to false when there are no
     * arguments or no such key.
     */
    private val entranceMain: Boolean by lazy {
        arguments?.getBoolean("entrance_main", false) ?: false
    }


    /**
     * A single dialog instance is reused for every delete, so its onDelete must be reassigned
     * before each show.
     */
    private val deleteDialog: DeleteDialog by lazy { DeleteDialog.newInstance() }

    /**
     * The Lazy itself is exposed, while mAdapter reads through it, so both always refer to the
     * same PlayListAdapter, whose callback opens the delete dialog for the tapped playlist.
     */
    internal val adapter = lazy {
        PlayListAdapter {
            showDeleteDialog(it)
        }
    }
    private val mAdapter: PlayListAdapter by adapter


    internal var adAdapter: FeedAdAdapter? = null

    internal var adPlaceInterceptor: FeedAdPositionFilter? = null

    override fun createObserver() {
    }

    override fun onBundle(bundle: Bundle) {
    }

    /**
     * The factory runs on first access, and requireContext throws if the fragment is not attached
     * by then; the repository gets the application context rather than the fragment's.
     */
    internal val mViewModel: PlayListViewModel by viewModels {
        PlayListViewModelFactory(PlayListRepository(requireContext().applicationContext))
    }

    private fun showDeleteDialog(playlist: PlaylistWithVideos) {
        val dialog = deleteDialog
        // Rebinding here keeps the shared dialog from deleting the playlist it was shown for last
        // time.
        dialog.onDelete = DeletePlaylistAction(this, playlist)
        dialog.show(childFragmentManager, "deleteDialog")
    }

    fun showAddFolderDialog() {
        val dialog = AddPlayFolderDialog.newInstance()
        dialog.onFolderAdded = {name ->
            mViewModel.createPlaylist(name)
        }
        dialog.show(childFragmentManager, "addFolder")
    }


    override fun init(bundle: Bundle?) {

        lifecycleScope.launch {
            // The block runs each time the lifecycle reaches RESUMED and is cancelled when it
            // drops below, so playlists reload on every return to the screen.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mViewModel.loadPlaylists()
            }
        }

        binding?.rvPlayList?.apply {
            setHasFixedSize(true)
            adAdapter = FeedAdAdapter(
                this@PlayListFragment,
               mAdapter,
                FeedAdPools.getInstance(AdConstants.PLAY_LIST_FEED_AD),
                PositioningBuilder().addFixedPosition(3).enableRepeatingPositions(6),
                null,
                this,
                "\u64ad\u653e\u5217\u8868\u4fe1\u606f\u6d41"
            )
            // Must follow the assignment above, since the filter is built from the ad adapter,
            // which is non-null at this point.
            adPlaceInterceptor = FeedAdPositionFilter(adAdapter!!)
            adAdapter?.setAdPlaceInterceptor(adPlaceInterceptor)
            adAdapter?.registerAdRenderer(DefaultRender("\u64ad\u653e\u5217\u8868\u4fe1\u606f\u6d41", FragmentAdListener(this@PlayListFragment)))
            layoutManager = LinearLayoutManager(requireContext())
            // The RecyclerView gets the ad wrapper rather than mAdapter, so ad slots are mixed in
            // among playlist rows.
            adapter = adAdapter
        }



        binding?.playListEmpty?.btnStartPlayList?.run {
            background = ThemeDrawables.defaultDrawable
            setOnClickListener(FragmentClickListener(this@PlayListFragment, 0))
        }

        binding?.ivAddFile?.setOnClickListener(FragmentClickListener(this, 1))




        mViewModel.playlists.observe(viewLifecycleOwner) { list ->

            mAdapter.submitList(list.orEmpty().sortedByDescending { it.playlist.createTime })
            // Null and empty lists both show the empty-state view.
            binding?.playListEmpty?.root?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        mAdapter.also {
            it.setOnItemClickListener(FragmentAdListener(this))
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }




    companion object {
        fun newInstance(entranceMain: Boolean = false): PlayListFragment {
            return PlayListFragment().apply {
                arguments = Bundle().apply {
                    // Written under the same key that entranceMain reads.
                    putBoolean("entrance_main", entranceMain)
                }
            }
        }
    }
}
