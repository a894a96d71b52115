package com.example.textbook.database;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list of strings into one column value and back. The list is written as a JSON array, so
 * any string, commas included, comes back as it was stored.
 */
public class TypeConverter {
  @androidx.room.TypeConverter
  public String list2String(List<String> list) {
    return list == null ? null : new JSONArray(list).toString();
  }

  /** A NULL column reads back as an empty list. */
  @androidx.room.TypeConverter
  public List<String> string2List(String value) {
    final List<String> list = new ArrayList<>();
    if (value == null) {
      return list;
    }
    try {
      final JSONArray array = new JSONArray(value);
      for (int i = 0; i < array.length(); i++) {
        list.add(array.getString(i));
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException("Not a stored list: " + value, e);
    }
    return list;
  }
}
