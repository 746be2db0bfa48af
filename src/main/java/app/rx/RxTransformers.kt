package app.rx

import f.a.a.c.q
import f.a.a.c.w
import k.c.c_2

/**
 * 基于Rxjava 转换
 */
object RxTransformers {

    fun <T> provideTransformer(): w<T, T> {
        // One shared instance serves every element type, which is why the unchecked cast is
        // needed.
        return IoMainTransformer as w<T, T>
    }

    private object IoMainTransformer : w<Any?, Any?> {
        override fun a(upstream: q<Any?>): c_2<Any?> {
            return upstream.G6(f.a.a.n.b.e())
                    .z4(f.a.a.a.e.b.d())
        }
    }

}
