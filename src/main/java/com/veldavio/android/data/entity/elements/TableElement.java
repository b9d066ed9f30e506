package com.veldavio.android.data.entity.elements;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * {
 * tagName: 'table',
 * attributes: {
 * style: 'border-collapse: collapse; width: 100.0000%; height: 36px; border-width: 1px;',
 * border: '1'
 * },
 * children: [{
 * tagName: 'tbody',
 * attributes: {
 * style: 'height: 108px; width: 100.0000%'
 * },
 * children: [{
 * tagName: 'tr',
 * attributes: {
 * style: 'height: 18px;'
 * },
 * children: [{
 * tagName: 'td',
 * attributes: {
 * style: 'width: 33.3333%; height: 18px;'
 * },
 * content: 'Име',
 * children: []
 * }, {
 * tagName: 'td',
 * attributes: {
 * style: 'width: 33.3333%; height: 18px;'
 * },
 * content: 'Фамилия',
 * children: []
 * }, {
 * tagName: 'td',
 * attributes: {
 * style: 'width: 33.3333%; height: 18px;'
 * },
 * content: 'Страна',
 * children: []
 * }]
 * }, {
 * tagName: 'tr',
 * attributes: {
 * style: 'height: 18px;'
 * },
 * children: [{
 * tagName: 'td',
 * attributes: {
 * style: 'width: 33.3333%; height: 18px;'
 * },
 * content: '1',
 * children: []
 * }, {
 * tagName: 'td',
 * attributes: {
 * style: 'width: 33.3333%; height: 18px;'
 * },
 * content: ' ',
 * children: []
 * }, {
 * tagName: 'td',
 * attributes: {
 * style: 'width: 33.3333%; height: 18px;'
 * },
 * content: '  ',
 * children: []
 * }]
 * }, {
 * tagName: 'tr',
 * attributes: {
 * style: 'height: 18px;'
 * },
 * children: [{
 * tagName: 'td',
 * attributes: {
 * style: 'width: 33.3333%; height: 18px;'
 * },
 * content: '2',
 * children: []
 * }, {
 * tagName: 'td',
 * attributes: {
 * style: 'width: 33.3333%; height: 18px;'
 * },
 * content: '',
 * children: []
 * }, {
 * tagName: 'td',
 * attributes: {
 * style: 'width: 33.3333%; height: 18px;'
 * },
 * content: ' ',
 * children: []
 * }]
 * }]
 * }],
 * content: '\n    \n    '
 * }
 */

public class TableElement extends AbstractElement {

    private static final String TABLE = "table";
    private static final String TBODY = "tbody";
    private static final String THEAD = "thead";
    private static final String TFOOT = "tfoot";
    private static final String TR = "tr";
    public static final String TH = "th";
    private static final String TD = "td";
    private static final String CAPTION = "caption"; //title

    private String tableName;
    private ArrayList<Row[]> tableRows = new ArrayList<>();

    /**
     * Walks the children; only tr, thead, tbody, tfoot and caption nodes contribute, and any other
     * tag is ignored.
     */
    public TableElement(JSONObject object) throws JSONException {
        super(ElementType.TABLE);

        if (object.has(CHILDREN)) {
            JSONArray childrenRows = object.getJSONArray(CHILDREN);

            if (childrenRows != null) {
                for (int i = 0; i < childrenRows.length(); i++) {
                    JSONObject row = childrenRows.getJSONObject(i);
                    parseRows(row);
                }
            }
        }

        setTag(object.getString(TAG_NAME));
    }

    /**
     * A section without "children" makes getJSONArray throw; a node without a tagName is skipped.
     */
    private void parseRows(JSONObject object) throws JSONException {
        if (object == null) return;


        String tagName = null;
        if (object.has(TAG_NAME)) {
            tagName = object.getString(TAG_NAME);
        }

        if (tagName != null) {
            switch (tagName) {
                case TR:
                    parseTableRow(object);
                    break;
                case THEAD:
                case TFOOT:
                case TBODY:
                    JSONArray bodyRows = object.getJSONArray(CHILDREN);
                    if (bodyRows != null &&
                            bodyRows.length() > 0) {
                        for (int i = 0; i < bodyRows.length(); i++) {
                            parseRows(bodyRows.getJSONObject(i));
                        }
                    }
                    break;
                // A later caption overwrites an earlier one.
                case CAPTION:
                    tableName = object.getString(CONTENT);
                    break;
            }
        }
    }

    /**
     * Rows with no cells are dropped. A cell without a tagName leaves a null slot at its index, so
     * callers must check each cell for null.
     */
    private void parseTableRow(JSONObject object) throws JSONException {
        if (object.has(CHILDREN)) {
            JSONArray values = object.getJSONArray(CHILDREN);
            if(values != null && values.length() > 0) {
                Row[] rows = new Row[values.length()];
                for(int i = 0; i < values.length(); i++) {
                    JSONObject rowObject = values.getJSONObject(i);
                    if(rowObject != null) {
                        if(rowObject.has(TAG_NAME)) {
                            Row row = new Row();
                            row.type = rowObject.getString(TAG_NAME);
                            // Each cell needs "content", or the whole table parse throws.
                            row.content = rowObject.getString(CONTENT);
                            rows[i] = row;
                        }
                    }
                }
                tableRows.add(rows);
            }
        }
    }


    public String getTableName() {
        return tableName;
    }

    public ArrayList<Row[]> getTableRows() {
        return tableRows;
    }

    public static boolean isTable(String data) {
        return TABLE.equals(data);
    }

    /**
     * One cell: type is its tag, such as td or th, and content is its raw text.
     */
    public static class Row {
        public String type;
        public String content;
    }
}
