/*
 * Root node contract. It creates every node kind, from elements and attributes to comments, entity
 * references and processing instructions, and brings foreign nodes in through adoptNode or
 * importNode. It also exposes the doctype, the root element, the document URI, the implementation,
 * the input and XML encodings and the XML version.
 */
package dom;

public interface Document extends Node {
    Node adoptNode(Node node);

    Attr createAttribute(String str);

    Attr createAttributeNS(String str, String str2);

    CDATASection createCDATASection(String str);

    Comment createComment(String str);

    Element createElement(String str);

    Element createElementNS(String str, String str2);

    EntityReference createEntityReference(String str);

    ProcessingInstruction createProcessingInstruction(String str, String str2);

    Text createTextNode(String str);

    DocumentType getDoctype();

    Element getDocumentElement();

    String getDocumentURI();

    DOMImplementation getImplementation();

    String getInputEncoding();

    String getXmlEncoding();

    String getXmlVersion();

    Node importNode(Node node, boolean deep);
}
