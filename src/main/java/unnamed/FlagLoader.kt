/*
 * Builds the flag map that FlagCache.map computes lazily on first access, decoding
 * countries/<code>.png from the assets for each code in CountryDataReader's list. A missing file
 * is replaced by a freshly decoded broken_img image, or by null if that file is missing too. As a
 * side effect it sets FlagCache.defaultFlag from global.png. FlagCache.getFlag reads the map
 * before defaultFlag, which forces this code to run first.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.util.TypedValue

import com.quiz.worldflags.App

import java.io.FileNotFoundException

/**
 * Loads all flag drawables into a map keyed by their file names, and sets the default flag.
 */
class FlagLoader : () -> HashMap<String, Drawable?> {

    override fun invoke(): HashMap<String, Drawable?> {
        val context = App.getContext()
        val flags = HashMap<String, Drawable?>()
        val flagFolder = "countries"

        for ((_, iso3166) in CountryDataReader.getCountryList()) {
            val filename = "$flagFolder/$iso3166.png"

            val drawable: Drawable?
            val resources = context.resources
            val value = TypedValue()
            try {
                // use closes the asset stream even when decoding throws; a file that exists but
                // cannot be decoded may be stored as a null Drawable.
                drawable = resources.assets.open(filename).use { Drawable.createFromResourceStream(resources, value, it, null) }
            } catch (e: FileNotFoundException) {
                flags[iso3166] = loadDefaultFlag()
                continue
            }

            flags[iso3166] = drawable
        }

        // default flag, returned for countries without an entry
        val drawable: Drawable?
        val resources = context.resources
        val value = TypedValue()
        try {
            drawable = resources.assets.open("countries/global.png").use { Drawable.createFromResourceStream(resources, value, it, null) }
        } catch (e: FileNotFoundException) {
            FlagCache.defaultFlag = loadDefaultFlag()
            return flags
        }

        FlagCache.defaultFlag = drawable

        return flags
    }

    private fun loadDefaultFlag(): Drawable? {
        val drawable: Drawable?
        val resources = App.getContext().resources
        val value = TypedValue()
        try {
            drawable = resources.assets.open("countries/broken_img.png").use { Drawable.createFromResourceStream(resources, value, it, null) }
        } catch (e: FileNotFoundException) {
            return null
        }

        return drawable
    }
}
