/*
 * Stand-in for Firebase's DataSnapshot over an org.json value: a leaf (String,
 * number, boolean), a JSONObject or a JSONArray; null where the path holds nothing. getValue(Class)
 * maps an object onto a new bean through its setters, or else its fields, named by the keys.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                children.add(new DataSnapshot(((JSONArray) value).opt(i)));
            }
        } else if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                children.add(new DataSnapshot(((JSONObject) value).opt(keys.next())));
            }
        }
        return children;
    }

    public Object getValue() {
        // Objects and arrays come back as JSONObject and JSONArray, and numbers as org.json parsed
        // them, where Firebase gives Map, List, Long or Double.
        return value;
    }

    public <T> T getValue(Class<T> cls) {
        if (!(value instanceof JSONObject)) {
            // A leaf is only cast, so asking for a number class other than the stored one throws,
            // unlike Firebase, which converts between numeric types.
            return cls.cast(value);
        }
        JSONObject object = (JSONObject) value;
        try {
            T bean = cls.getDeclaredConstructor().newInstance();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                set(bean, key, object.opt(key));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot map " + object + " onto " + cls.getName(), e);
        }
    }

    private static void set(Object bean, String key, Object v) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : bean.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                method.invoke(bean, convert(v, method.getParameterTypes()[0]));
                return;
            }
        }
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (field.getName().equals(key)) {
                field.setAccessible(true);
                field.set(bean, convert(v, field.getType()));
            }
        }
    }

    private static Object convert(Object v, Class<?> type) {
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == int.class || type == Integer.class) {
                return n.intValue();
            }
            if (type == long.class || type == Long.class) {
                return n.longValue();
            }
            if (type == double.class || type == Double.class) {
                return n.doubleValue();
            }
        }
        return v == JSONObject.NULL ? null : v;
    }
}
