/*
 * Stores and reads app settings in one private SharedPreferences file, which is opened once when
 * the class loads, using BaseApplication.context. The simple setters write through a shared static
 * editor and commit right away. The getters return a fixed default when the key is absent. Objects
 * are stored in one of two formats: Base64 text of Java serialization (putModel and getModel) or
 * Gson JSON (putModelString and getModelString). Each value must be read back with the reader that
 * matches its writer.
 */
package net.caldetia.pro.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import net.caldetia.pro.common.BaseApplication;
import net.caldetia.pro.common.BaseConstant;

/**
 * SharePreference工具类
 */

public class AppPrefsUtils {

    /**
     * This runs in the static initializer, so BaseApplication.context must already be set when
     * this class is first used.
     */
    private static SharedPreferences sp = BaseApplication.context.getSharedPreferences(BaseConstant.TABLE_PREFS, Context.MODE_PRIVATE);
    /**
     * The plain setters and remove all share this one editor, and each of them commits at once, so
     * no edit stays pending between calls.
     */
    private static SharedPreferences.Editor ed = sp.edit();

    public static void putBoolean(String name, boolean value) {
        ed.putBoolean(name, value);
        ed.commit();
    }

    /**
     * An absent boolean reads as false, an absent string as empty and an absent int or long as 0,
     * so a stored default can't be told apart from a missing key.
     */
    public static boolean getBoolean(String name) {
        return sp.getBoolean(name, false);
    }

    public static void putString(String name, String value) {
        ed.putString(name, value);
        ed.commit();
    }

    public static String getString(String name) {
        return sp.getString(name, "");
    }

    public static void putInt(String name, int value) {
        ed.putInt(name, value);
        ed.commit();
    }

    public static int getInt(String name) {
        return sp.getInt(name, 0);
    }

    public static void putLong(String name, Long value) {
        ed.putLong(name, value);
        ed.commit();
    }

    public static Long getLong(String name) {
        return sp.getLong(name, 0);
    }

    public static void putStringSet(String name, Set<String> attr) {
        // 复制一份，SharedPreferences 返回的集合不可直接修改
        Set<String> set = new HashSet<>(getStringSet(name));
        // The new entries are merged into the stored ones rather than replacing them: a stored
        // {"a"} plus {"b"} saves {"a","b"}. Entries can't be dropped through this method; use
        // remove to clear the whole key.
        set.addAll(attr);
        ed.putStringSet(name, set);
        ed.commit();
    }

    public static Set<String> getStringSet(String name) {
        Set<String> value = new HashSet<>();
        // When the key is absent, the new empty set is returned as it is, so callers never get
        // null.
        value = sp.getStringSet(name, value);
        return value;
    }

    /**
     * 将model写入到sp中，对应读取为 <code>getModel</code>
     * @param key key
     * @param model model
     * @param <T> model类型
     * @throws Exception Exception
     */
    public static <T> void putModel(String key,T model) throws Exception {
        // Checked up front for a clearer message; a NotSerializableException from writeObject,
        // such as for a field that is not serializable, is thrown on below.
        if (!(model instanceof Serializable)) {
            throw new Exception("module must implements Serializable");
        }
        // Uses its own editor instead of the shared one; commit still writes synchronously.
        SharedPreferences.Editor editor = sp.edit();
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(bao);
            oos.writeObject(model);
            // Base64 turns the binary serialized bytes into text that a string preference can
            // hold, and getModel decodes them with the same DEFAULT flag.
            String str = new String(Base64.encode(bao.toByteArray(), Base64.DEFAULT));
            editor.putString(key, str);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            // The error is rethrown after it is printed, so the caller learns that nothing was
            // saved.
            throw e;
        }
    }

    public static <T> void putModelString(String key,T model) throws Exception {
        Gson gson= new Gson();
        // Gson writes the fields as JSON, so unlike putModel the type need not be Serializable,
        // but getModelString needs the class to rebuild it.
        String json = gson.toJson(model);
        putString(key,json);
    }

    public static <T> T getModelString(String key, Class<T> classOfT){
        String json = getString(key);
        Gson gson= new Gson();
        return gson.fromJson(json,classOfT);
    }

    /**
     * 从 sp 中取出一个model对象，对应写入为 <code> putModel </code>
     * @param key key
     * @param <T> model类型
     * @return t or null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getModel(String key) {
        String str = sp.getString(key, "");
        ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decode(str.getBytes(), Base64.DEFAULT));
        ObjectInputStream oin;
        Object obj = null;
        try {
            oin = new ObjectInputStream(bis);
            obj = oin.readObject();
        } catch (IOException e) {
        } catch (ClassNotFoundException cnfe) {
        }
        // Returns null when nothing readable is stored or the class can't be found, because both
        // exceptions are swallowed. A wrong T fails only later, where the caller uses the result.
        return (T) obj;
    }

    public static void remove(String key) {
        ed.remove(key);
        ed.commit();
    }

    public static void clear() {
        // Removes every key in this preferences file, including stored models and string sets.
        SharedPreferences.Editor sharedata = sp.edit();
        sharedata.clear();
        sharedata.commit();
    }
}
