// Editing commands of the RichEditor widget. After every change the page reports its HTML and the
// style state at the cursor to the app through RichEditorBridge.onChange.
var RE = {};

RE.editor = document.getElementById('editor');
// The last cursor position inside the editor, restored before each command so that a command
// given while a dialog had the focus lands where the user left off.
RE.range = null;

RE.report = function() {
    if (window.RichEditorBridge) {
        RichEditorBridge.onChange(RE.editor.innerHTML,
            document.queryCommandState('bold'),
            document.queryCommandState('italic'),
            document.queryCommandState('insertUnorderedList'),
            document.queryCommandState('insertOrderedList'));
    }
};

RE.editor.addEventListener('input', RE.report);
RE.editor.addEventListener('keyup', RE.report);
RE.editor.addEventListener('click', RE.report);

document.addEventListener('selectionchange', function() {
    var selection = window.getSelection();
    if (selection.rangeCount > 0 && RE.editor.contains(selection.anchorNode)) {
        RE.range = selection.getRangeAt(0).cloneRange();
    }
});

RE.focus = function() {
    RE.editor.focus();
    if (RE.range) {
        var selection = window.getSelection();
        selection.removeAllRanges();
        selection.addRange(RE.range);
    }
};

RE.exec = function(command, value) {
    RE.focus();
    document.execCommand(command, false, value === undefined ? null : value);
    RE.report();
};

RE.setWidth = function(width) {
    RE.editor.style.width = width + 'px';
};

RE.setBold = function() { RE.exec('bold'); };
RE.setItalic = function() { RE.exec('italic'); };
RE.setBullets = function() { RE.exec('insertUnorderedList'); };
RE.setNumbers = function() { RE.exec('insertOrderedList'); };
RE.undo = function() { RE.exec('undo'); };
RE.redo = function() { RE.exec('redo'); };

// The alt text is put in as it is, so a caller may close its quote and add attributes.
RE.insertImage = function(url, alt) {
    RE.exec('insertHTML', '<img src="' + url + '" alt="' + alt + '">');
};

RE.insertLink = function(href, title) {
    RE.exec('insertHTML', '<a href="' + href + '">' + title + '</a>');
};
