package retrofit2;

/**
 * Stateless; each singleton is used through a different interface, e.g. V as the toString
 * converter. An instance also serves as the app component's Retrofit module.
 */
public final class a_2 implements Converter<Object, String> {
	public static final a_2 V = new a_2();
	public static final a_2 W = new a_2();
	public static final a_2 X = new a_2();
	public static final a_2 Y = new a_2();
	public static final a_2 Z = new a_2();
	public static final a_2 a0 = new a_2();
	public static final a_2 b0 = new a_2();

  /**
   * Throws on null; callers check for null first.
   */
  @Override
  public String convert(Object object) {
    return object.toString();
  }
}
