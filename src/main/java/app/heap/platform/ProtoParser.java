/*
 * Decodes byte arrays into messages of the same type as the sample instance given at construction.
 */
package app.heap.platform;

import com.heapanalytics.__shaded__.com.google.protobuf.InvalidProtocolBufferException;
import com.heapanalytics.__shaded__.com.google.protobuf.MessageLite;

import core.ErrorReporter;
import core.HeapException;
import proto.MessageParser;

public class ProtoParser<T extends MessageLite> {
  public MessageParser<T> parser;

  public ProtoParser(T messageInstance) {
    // Unchecked cast: the sample's parser is assumed to produce T.
    parser = (MessageParser<T>) messageInstance.getParserForType();
  }

  public T parse(byte[] data) throws HeapException {
    try {
      return parser.parseFrom(data);
    } catch (InvalidProtocolBufferException e) {
      // Malformed bytes are reported first, then rethrown as a HeapException that keeps the
      // original cause.
      ErrorReporter.report(e);
      throw new HeapException("Invalid protobuf", e);
    }
  }
}
