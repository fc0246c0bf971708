package unnamed

import com.quiz.worldflags.App

import org.json.JSONObject

/** Reads the country records (id, name, flag, capital, currency) from assets/countries.json. */
object CountryDataReader {

    private val countries: LinkedHashMap<String, HashMap<String, String>> by lazy {
        val json = JSONObject(App.getContext().assets.open("countries.json").bufferedReader().use { it.readText() })
        val map = LinkedHashMap<String, HashMap<String, String>>()
        for (code in json.keys()) {
            val record = json.getJSONObject(code)
            val country = HashMap<String, String>()
            for (field in record.keys()) {
                country[field] = record.getString(field)
            }
            map[code] = country
        }
        map
    }

    fun getAll(): Map<String, HashMap<String, String>> = countries

    /** Throws for an unknown code. */
    fun readCountry(code: String): HashMap<String, String> = countries[code]!!

    fun getName(code: String): String = readCountry(code)["name"]!!

    /** Each country's name with its flag key, which also names its avatar image. */
    fun getCountryList(): ArrayList<Pair<String, String>> =
        countries.values.mapTo(ArrayList()) { Pair(it["name"]!!, it["flag"]!!) }
}
