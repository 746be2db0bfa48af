/*
 * Gives Album's image loader a Glide backend. Both overloads end in one request that shows the
 * same drawable while loading and on error, with animation turned off. An AlbumFile is loaded by
 * its path.
 */
package common.imageloader.loader

import android.widget.ImageView
import com.bellerio.common.R
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.AlbumLoader
import com.bumptech.glide.Glide

class AlbumGlideLoader : AlbumLoader {
    override fun load(imageView: ImageView, url: String) {
        Glide.with(imageView.context)
            .load(url)
            .placeholder(R.drawable.shape_loading_normal)
            .error(R.drawable.shape_loading_normal)
            .dontAnimate()
            .into(imageView)
    }

    override fun load(imageView: ImageView, albumFile: AlbumFile) {
        load(imageView, albumFile.path)
    }
}
