/*
 * Converts objects and maps to JSON text with fastjson, and parses JSON text back into a map. Both
 * writers share one static configuration, built once when the class loads, that renders
 * java.util.Date values in the pattern below.
 */
package com.garvoto.chinesetoughguybaseproject.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SimpleDateFormatSerializer;

import java.util.Date;
import java.util.Map;

public class SshhjrJSONUtil {
    private static SerializeConfig config;

    static {
        config = new SerializeConfig();
        config.put(java.util.Date.class, new SimpleDateFormatSerializer(
                "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Null fields are still written as null, default values are left out, and fields come out
     * sorted.
     */
    public static String object2Json(Object obj) {
        return JSON.toJSONString(
                obj,
                config,
                SerializerFeature.WriteDateUseDateFormat, // 使用日期格式输出日期
                SerializerFeature.WriteMapNullValue, // 输出空置字段
                SerializerFeature.NotWriteDefaultValue, //不输出默认值
                SerializerFeature.SortField, //字段排序
                SerializerFeature.WriteNonStringKeyAsString); // 非字符串的key输出为字符串
    }

    /**
     * Uses the same flags as object2Json, so non-string keys also come out as strings.
     */
    public static String map2Json(Map<String, ?> map) {
        return JSON.toJSONString(
                map,
                config,
                SerializerFeature.WriteDateUseDateFormat, // 使用日期格式输出日期
                SerializerFeature.WriteMapNullValue, // 输出空置字段
                SerializerFeature.NotWriteDefaultValue, //不输出默认值
                SerializerFeature.SortField, //字段排序
                SerializerFeature.WriteNonStringKeyAsString); // 非字符串的key输出为字符串
    }

    public static Map json2Map(String json) {
        // UseBigDecimal parses decimals as BigDecimal rather than double, so 0.1 keeps its exact
        // digits.
        return JSON.parseObject(json, Map.class, Feature.UseBigDecimal);
    }
}
