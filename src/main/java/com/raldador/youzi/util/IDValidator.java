package com.raldador.youzi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Checks a name and an 18-digit Chinese resident ID number: the format, the region prefix, the
 * birth date and the check character (ISO 7064 MOD 11-2).
 */
public class IDValidator {

    /** 2 to 15 Chinese characters, with an optional middle dot for minority names. */
    public static String regexChineseName = "^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$";

    /** Region (6 digits), birth date yyyyMMdd, sequence (3 digits), check digit or X. */
    public static String regex18 = "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$";

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,";

    public boolean isValidatedIdCard(String name, String idCard) {
        if (name == null || idCard == null) {
            return false;
        }
        name = name.trim();
        idCard = idCard.trim();
        if (name.length() < 2 || name.length() > 15 || !Pattern.matches(regexChineseName, name)) {
            return false;
        }
        if (!Pattern.matches(regex18, idCard)) {
            return false;
        }
        if (!PROVINCES.contains("," + idCard.substring(0, 2) + ",")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date birth = format.parse(idCard.substring(6, 14));
            if (birth == null || birth.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
