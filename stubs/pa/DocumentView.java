package pa;

import qa.Document;

import ra.FieldMask;

// Stand-in for a class of Cloud Firestore's local store (renamed; Firestore is not served here):
// a document with the fields local writes changed in it.
public final class DocumentView {
    public final Document document;
    public final ra.FieldMask mutatedFields;

    public DocumentView(Document document, FieldMask mutatedFields) {
        this.document = document;
        this.mutatedFields = mutatedFields;
    }
}
