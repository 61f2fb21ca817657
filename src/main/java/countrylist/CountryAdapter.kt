package countrylist

// The country picker's list adapter and item, under the names the shared click listener uses.
typealias CountryAdapter = alvoza.CountryAdapter
typealias Country = alvoza.Country
