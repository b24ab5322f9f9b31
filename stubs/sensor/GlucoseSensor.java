// Stand-in for the NFC glucose sensor (an ISO 15693 NfcV tag) held to the phone: its memory comes
// from a hex file of 8-byte blocks from block 0 ('#' starts a comment). It answers read single
// block (02 20 nn) with a flags byte and the block's 8 bytes, the init command (02 A1 07) with the
// flags byte, and nothing past the blocks it holds, like a sensor taken away from the phone.
package sensor;

import android.content.Intent;
import android.nfc.INfcTag;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.NfcV;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;

public class GlucoseSensor {
  private static final byte[] UID = {(byte) 0xE0, 0x07, 0x00, 0x00, 0x12, 0x34, 0x56, 0x78};

  private final byte[][] blocks;

  public GlucoseSensor(String hex) {
    String digits = hex.replaceAll("#[^\n]*", "").replaceAll("\\s", "");
    if (digits.length() % 16 != 0) {
      throw new IllegalArgumentException("Not a whole number of 8-byte blocks");
    }
    blocks = new byte[digits.length() / 16][8];
    for (int i = 0; i < digits.length() / 2; i++) {
      blocks[i / 8][i % 8] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
    }
  }

  public static GlucoseSensor fromFile(String path) throws IOException {
    return new GlucoseSensor(new String(Files.readAllBytes(Paths.get(path))));
  }

  /** The sensor's answer to one request, or null when it gives none. */
  public synchronized byte[] answer(byte[] request) {
    if (request.length == 3 && request[0] == 0x02 && request[1] == 0x20) {
      int block = request[2] & 0xFF;
      if (block >= blocks.length) {
        return null;
      }
      byte[] response = new byte[9];
      System.arraycopy(blocks[block], 0, response, 1, 8);
      return response;
    }
    if (request.length == 3 && request[0] == 0x02 && request[1] == (byte) 0xA1 && request[2] == 0x07) {
      return new byte[] {0x00};
    }
    // Error flag, then ISO 15693's "command not supported".
    return new byte[] {0x01, 0x01};
  }

  /**
   * The sensor as the phone's NFC service hands it to an app: a Tag whose service passes each
   * transceive to this sensor (a lost tag when it gives no answer). The tag is marked connected
   * to NfcV here, since Robolectric's connect skips the service.
   */
  public Tag tag() {
    Bundle extras = new Bundle();
    extras.putByte(NfcV.EXTRA_RESP_FLAGS, (byte) 0);
    extras.putByte(NfcV.EXTRA_DSFID, (byte) 0);
    INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(),
        new Class<?>[] {INfcTag.class}, (proxy, method, args) -> {
          switch (method.getName()) {
            case "transceive":
              byte[] response = answer((byte[]) args[1]);
              return new TransceiveResult(response == null ? TransceiveResult.RESULT_TAGLOST
                  : TransceiveResult.RESULT_SUCCESS, response);
            case "isPresent":
            case "isTagUpToDate":
              return true;
            default:
              Class<?> type = method.getReturnType();
              return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
          }
        });
    Tag tag = new Tag(UID, new int[] {TagTechnology.NFC_V}, new Bundle[] {extras}, 1, 1L, service);
    tag.setConnectedTechnology(TagTechnology.NFC_V);
    return tag;
  }

  /** The intent the phone delivers when this sensor is held to it. */
  public Intent discovered() {
    return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
        .putExtra(NfcAdapter.EXTRA_TAG, tag())
        .putExtra(NfcAdapter.EXTRA_ID, UID);
  }
}
