// Helpers that MyViewModel calls through Clients.evalJavaScript.
var savedScrollPosition = 0;

// The position is taken when the user starts an action, before the page is redrawn.
document.addEventListener('mousedown', function () { savedScrollPosition = window.pageYOffset; }, true);
document.addEventListener('keydown', function () { savedScrollPosition = window.pageYOffset; }, true);

// Grows every text area to its content.
function textboxResize() {
	setTimeout(function () {
		var areas = document.getElementsByTagName('textarea');
		for (var i = 0; i < areas.length; i++) {
			// hidden areas (other tabs) have no height to measure
			if (areas[i].offsetParent !== null && areas[i].scrollHeight > areas[i].clientHeight) {
				areas[i].style.height = (areas[i].scrollHeight + 4) + 'px';
			}
		}
	}, 0);
}

// Lets the user resize every text area.
function addResizable() {
	setTimeout(function () {
		var areas = document.getElementsByTagName('textarea');
		for (var i = 0; i < areas.length; i++) {
			areas[i].style.resize = 'vertical';
		}
	}, 0);
}

// Restores the scroll position that the page had before the last action.
function rollbackPosition() {
	setTimeout(function () { window.scrollTo(0, savedScrollPosition); }, 0);
}
