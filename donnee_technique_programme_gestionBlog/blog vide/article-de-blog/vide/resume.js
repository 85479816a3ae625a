document.write(``);
