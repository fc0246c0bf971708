package unnamed

import android.graphics.drawable.Drawable
import android.os.AsyncTask

object FlagCache {

    /**
     * FlagLoader runs on first access; the default lazy mode is synchronized, so it runs only
     * once.
     */
    val map: Lazy<HashMap<String, Drawable?>> = lazy(FlagLoader())
    /**
     * FlagLoader sets this while the map loads, so it is only set after the map has been read.
     */
    var defaultFlag: Drawable? = null

    fun getFlag(country: String?): Drawable? {
        // A null country gives null, not the default flag.
        if (country == null) return null
        val flag: Drawable? = getFlagMap()[country]

        return if (flag == null) {
            // countries without a loaded flag get the default flag
            defaultFlag
        } else {
            flag
        }
    }

    fun getFlagMap(): HashMap<String, Drawable?> {
        return map.value
    }

    /**
     * Returns true if the cache is empty.
     */
    class CacheCheckTask : AsyncTask<Unit, Unit, Boolean>() {
        override fun doInBackground(vararg params: Unit): Boolean {
            // Reading the map here forces the first load onto the background thread.
            return getFlagMap().isEmpty()
        }
    }
}
