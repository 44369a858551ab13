package com.gallalor.client_android.model

/**
 * A row of the lines list; type is its view type in LinesItemsAdapter (0 cities title, 1 cities,
 * 2 in-city title, 3 line).
 */
abstract class LinesItem(val type: Int)

class EnterCityTitleItem : LinesItem(0)

class EnterCityItems(val cities: List<LinesCity>) : LinesItem(1)

class InCityTitleItem(val cityName: String) : LinesItem(2)

class InCityItems(val line: Line) : LinesItem(3)
