package app.util2

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import java.lang.reflect.Type

/**
 * GSON 工具类
 */
object GsonHelper {

	/**
	 * 创建一个默认的GsonBuilder
	 * @return GsonBuilder
	 */
	fun createBuilder(): GsonBuilder {
		// Every helper here builds its Gson from this builder, so a setting changed here changes
		// both reading and writing everywhere.
		return GsonBuilder().apply {
			// Without this, serializing a NaN or infinite float or double throws instead of
			// writing it.
			serializeSpecialFloatingPointValues()
			// A field with Expose is skipped only in the direction whose flag is false;
			// unannotated fields are always kept.
			addSerializationExclusionStrategy(SerializationSkipper())
				.addDeserializationExclusionStrategy(DeserializationSkipper())
			disableHtmlEscaping()
		}
	}

	/**
	 * 使用reified修饰符，可以在泛型方法内部获取泛型类的类型
	 * @param json String?
	 * @return T
	 */
	inline fun <reified T> fromJson(json: String?): T {
		val gsonBuilder = createBuilder()
		val gson = gsonBuilder.create()
		// T::class.java drops generic arguments, so a type like List<Foo> loses its element type;
		// use the Type overload for those.
		return gson.fromJson(json, T::class.java)
	}

	/**
	 * 类型转Json
	 * @param model Any?
	 * @param pretty Boolean
	 * @return String
	 */
	fun toJson(model: Any?, pretty: Boolean = false): String {
		// Null yields an empty string, not the JSON literal "null".
		if(model == null) return ""
		val gsonBuilder = createBuilder()
		if (pretty) gsonBuilder.setPrettyPrinting()
		val gson = gsonBuilder.create()
		return gson.toJson(model)
	}


	/**
     * 转本地对象
     * @param json String?
     * @param cls Type
     * @return T
     */
    fun <T> fromJson(json: String?, cls: Type): T {
        val gsonBuilder = createBuilder()
        val gson: Gson = gsonBuilder.create()
        return gson.fromJson(json, cls)
    }

    /**
     * 序列化跳过
     */
    private class SerializationSkipper : ExclusionStrategy {
        override fun shouldSkipField(fieldAttributes: FieldAttributes): Boolean {
            val serThis = fieldAttributes.getAnnotation(Expose::class.java)
            // No annotation means the field is serialized.
            return serThis?.let { !it.serialize } ?: false
        }

        override fun shouldSkipClass(aClass: Class<*>): Boolean {
            return false
        }
    }

    /**
     * 反序列化跳过
     */
    private class DeserializationSkipper : ExclusionStrategy {
        override fun shouldSkipField(fieldAttributes: FieldAttributes): Boolean {
            val serThis = fieldAttributes.getAnnotation(Expose::class.java)
            // No annotation means the field is deserialized.
            return serThis?.let { !it.deserialize } ?: false
        }

        override fun shouldSkipClass(aClass: Class<*>): Boolean {
            return false
        }
    }
}
