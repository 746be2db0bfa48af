package e.g.a.a.a.a

/** CameraHelper's picture callback: e(file) when the picture is saved, b() when taking it failed. */
open class b {
    open fun e(pictureFile: java.io.File) {}

    open fun b() {}
}
