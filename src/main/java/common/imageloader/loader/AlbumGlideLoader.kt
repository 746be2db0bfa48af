package common.imageloader.loader

import android.widget.ImageView
import com.base.common.R
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.AlbumLoader
import e.e.a.c_2

class AlbumGlideLoader : AlbumLoader {
    override fun load(imageView: ImageView, url: String) {
        c_2.D(imageView.context)
            .s(url)
            .x0(R.drawable.shape_loading_normal)
            .y(R.drawable.shape_loading_normal)
            .t()
            .j1(imageView)
    }

    override fun load(imageView: ImageView, albumFile: AlbumFile) {
        // AlbumFile entries go through the path overload and get the same request as plain URLs.
        load(imageView, albumFile.path)
    }
}
