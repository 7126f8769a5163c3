/*
 * Holds a validated pair of big integers for an RSA-style key: the constructor checks the exponent
 * and passes the value through deriveValue, and only then stores both. The per-call key is built
 * from three constructor arguments XORed with the class-wide seed, then XORed with further
 * constants to select reflectively resolved methods and to decrypt message strings. The static
 * initializer must run first. It DES-decrypts the five-entry names table, after which decryptName
 * can lazily decrypt entries into cachedNames, and it builds modulus and defaultValue, which
 * deriveValue relies on. Every failure, checked or not, leaves through sneakyThrow as an unchecked
 * throw.
 */
package com.jetbrains.common.internal.license.security.keys.rsa;

import app.reflect.MemberResolver;
import app.table.Decoder;

import com.intellij.ide.Q.A;
import com.jetbrains.common.internal.license.security.config.Flags;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class RsaKey extends KeyBase {
   /**
    * Set only when the constructor runs with no flow states; it is the value deriveValue accepted,
    * not a reduced copy.
    */
   private BigInteger derivedValue;
   private BigInteger exponent;
   private static final BigInteger modulus;
   private static final BigInteger defaultValue;
   /**
    * XOR mask mixed into every per-call key, so the same constants give different keys only
    * through the constructor arguments.
    */
   private static final long seed = Decoder.create(-7222030884015570893L, 4331679136132471252L, null).decodeLong(220502607620957L);
   private static final String[] names;
   /**
    * Cleared to null by the static initializer and otherwise reached only through its getter and
    * setter here.
    */
   private static String[] stringTable;
   private static final String[] cachedNames;
   /**
    * Thread id to a three-slot array of Cipher, SecretKeyFactory and zero IV, so decryptName
    * builds these once per thread.
    */
   private static final Map cipherCache;

   public static String[] getStringTable() {
      return stringTable;
   }

   public BigInteger getDerivedValue() {
      return this.derivedValue;
   }

   public BigInteger getExponent() {
      return this.exponent;
   }

   public RsaKey(int keyHigh, boolean preset, BigInteger value, BigInteger exponent, int keyMid, short keyLow) {
      super(preset);
      // Packs keyHigh into bits 32 to 63, the low 16 bits of keyMid into bits 16 to 31 and the low
      // 16 bits of keyLow into bits 0 to 15; for example 1, 2, 3 gives 0x0000000100020003 before
      // the seed XOR.
      long key = ((long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48) ^ seed;
      long deriveKey = key ^ 0x13c4644357feL;
      // When flow states are present, the whole check and both field assignments are skipped,
      // leaving the getters returning null.
      String[] states = KeyBase.getFlowStates();
      try {
         if (states == null) {
            checked: {
               try {
                  int flag = preset ? 1 : 0;
                  // With keyLow of zero or less the flag is just the preset bit, so a non-preset
                  // key with such a keyLow always fails the check below.
                  if (keyLow > 0) {
                     if (flag != 0) {
                        break checked;
                     }

                     Object[] args = MemberResolver.noArgs();
                     Method method = MemberResolver.resolveMethod(-1519987909932067193L, key);
                     try {
                        flag = (Integer)method.invoke(exponent, args);
                     } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                     }
                  }

                  // the exponent must be odd unless the key is preset
                  if ((flag & 1) != 0) {
                     break checked;
                  }
               } catch (IllegalArgumentException e) {
                  throw passThrough(e);
               }

               throw passThrough(new IllegalArgumentException(decryptName(30882, 0x1ae16e267092769aL ^ key)));
            }

            // deriveValue XORs the seed back in, so its internal key is the packed arguments XORed
            // with the two constants.
            this.derivedValue = this.deriveValue(value, deriveKey);
            this.exponent = exponent;
         }

         if (keyMid >= 0 && states != null) {
            A.d(new A[2]);
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   private BigInteger deriveValue(BigInteger value, long salt) {
      try {
         long key = seed ^ salt;
         long flagKey = key ^ 0x64a0551ad65aL;
         String[] states = KeyBase.getFlowStates();
         int flag;

         try {
            Object[] args = MemberResolver.noArgs();
            Method method = MemberResolver.resolveMethod(3203143607638986771L, key);
            int intValue;
            try {
               intValue = (Integer)method.invoke(value, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // Only the lowest bit of the reflective result matters from here on.
            flag = intValue & 1;
            if (key >= 0L && states == null) {
               if (flag == 0) {
                  throw new IllegalArgumentException(decryptName(27379, 0x686d67963df4225aL ^ key));
               }

               // A parity of zero was already rejected above, so on this path the flag now comes
               // from the configuration check instead.
               flag = Flags.isEnabled(flagKey, decryptName(18527, 0x345ce9a28b5000f4L ^ key)) ? 1 : 0;
            }

            if (states == null) {
               if (flag != 0) {
                  // A set flag returns the input untouched, skipping the modulus reduction.
                  return value;
               }

               Object[] reduceArgs = MemberResolver.wrapArgs(modulus);
               Method reduce = MemberResolver.resolveMethod(3189117341694262479L, key);
               BigInteger reduced;
               try {
                  reduced = (BigInteger)reduce.invoke(value, reduceArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               // Reuses the null states array as an empty argument list when the key is negative,
               // so the compare method is then invoked with no arguments.
               Object[] compareArgs = states;
               if (key >= 0L) {
                  if (compareArgs != null) {
                     return reduced;
                  }

                  compareArgs = MemberResolver.wrapArgs(defaultValue);
               }

               Method compare = MemberResolver.resolveMethod(3202121568860095373L, key);
               try {
                  flag = (Boolean)compare.invoke(reduced, compareArgs) ? 1 : 0;
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalArgumentException e) {
            throw passThrough(e);
         }

         if (flag == 0) {
            throw new IllegalArgumentException(decryptName(30726, 0x7e02a9a4de0030aeL ^ key));
         }

         // The reduced value is only tested, never returned; callers always get the original value
         // back.
         return value;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static void setStringTable(String[] table) {
      stringTable = table;
   }

   /**
    * Returns its argument unchanged, so the surrounding catch rethrows the very same exception.
    */
   private static IllegalArgumentException passThrough(IllegalArgumentException e) {
      return e;
   }

   private static String decodeUtf8(byte[] bytes) {
      int count = 0;
      int length;
      char[] chars = new char[length = bytes.length];

      // Bytes below 192 map straight to one char; a lead byte below 224 takes one continuation
      // byte, for example 0xC3 0xA9 gives 0xE9; otherwise three bytes combine when two more
      // remain.
      for (int pos = 0; pos < length; pos++) {
         int current;
         if ((current = 0xff & bytes[pos]) < 192) {
            chars[count++] = (char)current;
         } else if (current < 224) {
            char high = (char)((char)(current & 0x1f) << 6);
            pos++;
            chars[count++] = (char)(high | (char)(bytes[pos] & 0x3f));
         } else if (pos < length - 2) {
            char high = (char)((char)(current & 0xf) << 12);
            pos++;
            char middle = (char)(high | (char)(bytes[pos] & 0x3f) << 6);
            pos++;
            chars[count++] = (char)(middle | (char)(bytes[pos] & 0x3f));
         }
      }

      // count can be smaller than the byte length, so only the filled prefix becomes the string.
      return new String(chars, 0, count);
   }

   static {
      try {
         long key = seed ^ 0x21ca755b24f1L;
         cipherCache = new HashMap(13);
         setStringTable((String[])null);
         Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
         SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
         byte[] keyBytes = new byte[8];
         // Spreads the long big-endian into the DES key, so a key of 0x0102030405060708 becomes
         // bytes 01 to 08.
         keyBytes[0] = (byte)((int)(key >>> 56));

         for (int i = 1; i < 8; ++i) {
            keyBytes[i] = (byte)((int)(key << i * 8 >>> 56));
         }

         // Mode 2 is Cipher.DECRYPT_MODE, with an all-zero IV.
         cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
         String[] decoded = new String[5];
         int index = 0;

         // each chunk is prefixed by its length
         String data = "";
         int length = "".length();
         char chunkLength = '@';
         // Starting at -1 lets the first increment land on index 0; after each chunk the loop
         // reads one length char at pos and the next increment steps past it.
         int pos = -1;
         while (true) {
            pos++;
            String text = decodeUtf8(cipher.doFinal(data.substring(pos, pos + chunkLength).getBytes("ISO-8859-1"))).intern();
            decoded[index++] = text;
            if ((pos += chunkLength) >= length) {
               break;
            }

            chunkLength = data.charAt(pos);
         }

         String moreData = "";
         int moreLength = "".length();
         char moreChunkLength = 'x';
         int morePos = -1;
         while (true) {
            morePos++;
            String text = decodeUtf8(cipher.doFinal(moreData.substring(morePos, morePos + moreChunkLength).getBytes("ISO-8859-1"))).intern();
            decoded[index++] = text;
            if ((morePos += moreChunkLength) >= moreLength) {
               break;
            }

            moreChunkLength = moreData.charAt(morePos);
         }

         names = decoded;
         cachedNames = new String[5];
         // The modulus is stored as a hexadecimal string and parsed with radix 16.
         modulus = new BigInteger(decryptName(1455, 0x734a8d52c15454b0L ^ key), 16);
         Object[] args = MemberResolver.argsOf(1L);
         Method method = MemberResolver.resolveMethod(-5345100887102437009L, key);
         BigInteger result;
         try {
            // A null receiver means the resolved method is static, called here with the single
            // long argument 1.
            result = (BigInteger)method.invoke((Object)null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         defaultValue = result;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   private static String decryptName(int id, long key) {
      try {
         // id and the low 15 bits of the key must XOR to an index from 0 to 4, the size of names
         // and cachedNames.
         int index = id ^ (int)(key & 0x7fffL) ^ 0x6486;
         if (cachedNames[index] == null) {
            Object[] cipherParts;

            try {
               Long threadId = Thread.currentThread().getId();
               cipherParts = (Object[])cipherCache.get(threadId);
               if (cipherParts == null) {
                  cipherParts = new Object[3];
                  cipherParts[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
                  cipherParts[1] = SecretKeyFactory.getInstance("DES");
                  cipherParts[2] = new IvParameterSpec(new byte[8]);
                  cipherCache.put(threadId, cipherParts);
               }
            } catch (Exception e) {
               // Wraps any lookup failure for the cipher or key factory, with an empty message.
               throw new RuntimeException("", e);
            }

            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte)((int)(key >>> 56));

            for (int i = 1; i < 8; ++i) {
               keyBytes[i] = (byte)((int)(key << i * 8 >>> 56));
            }

            DESKeySpec spec = new DESKeySpec(keyBytes);
            SecretKey secretKey = ((SecretKeyFactory)cipherParts[1]).generateSecret(spec);
            ((Cipher)cipherParts[0]).init(2, secretKey, (IvParameterSpec)cipherParts[2]);
            byte[] encrypted = names[index].getBytes("ISO-8859-1");
            // Decrypts the entry once and caches the text, so later calls with the same index skip
            // the cipher entirely.
            cachedNames[index] = decodeUtf8(((Cipher)cipherParts[0]).doFinal(encrypted));
         }

         return cachedNames[index];
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates as-is; the
      // RuntimeException return type only lets callers write throw before the call.
      throw (T)thrown;
   }
}
